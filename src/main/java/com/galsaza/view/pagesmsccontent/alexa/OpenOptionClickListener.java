/*
 * Opens AlexaOptionFragment for the device of AlexaLoginSuccessFragment, placing it in the vfrag
 * container through FragmentNavigator.addFragment rather than replacing the current screen.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenOptionClickListener implements View.OnClickListener {
  final AlexaLoginSuccessFragment fragment;

  OpenOptionClickListener(AlexaLoginSuccessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    AlexaOptionFragment alexOptionFragment = new AlexaOptionFragment();
    alexOptionFragment.setDevice(this.fragment.deviceInfo);
    FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, alexOptionFragment, false);
  }
}
