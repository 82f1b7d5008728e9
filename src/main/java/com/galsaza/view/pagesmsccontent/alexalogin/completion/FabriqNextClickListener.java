/*
 * Replaces the content of the R.id.vfrag container with a new AlexaOptionFragment. Each click
 * creates a fresh instance and passes false to FragmentNavigator.replaceFragment.
 */
package com.galsaza.view.pagesmsccontent.alexalogin.completion;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.alexa.AlexaOptionFragment;

final class FabriqNextClickListener implements View.OnClickListener {
  final AlexaFabriqCompletionFragment owner;

  FabriqNextClickListener(AlexaFabriqCompletionFragment paramAlexaFabriqCompletionFragment) {
    this.owner = paramAlexaFabriqCompletionFragment;
  }
  
  public final void onClick(View paramView) {
    FragmentNavigator.replaceFragment(this.owner.getActivity(), R.id.vfrag, new AlexaOptionFragment(), false);
  }
}
