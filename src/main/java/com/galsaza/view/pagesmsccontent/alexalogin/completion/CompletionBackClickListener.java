/*
 * Handles the completion screen's skip button. In link mode it finishes the host activity and
 * resets the shared AlarmConfigStore. Otherwise it switches MusicContentPagersActivity to page
 * index 2.
 */
package com.galsaza.view.pagesmsccontent.alexalogin.completion;

import android.view.View;

import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class CompletionBackClickListener implements View.OnClickListener {
  final AlexaFabriqCompletionFragment owner;

  CompletionBackClickListener(AlexaFabriqCompletionFragment paramAlexaFabriqCompletionFragment) {
    this.owner = paramAlexaFabriqCompletionFragment;
  }
  
  public final void onClick(View paramView) {
    if (this.owner.isLinkMode())
    {
      this.owner.getActivity().finish();
      AlarmConfigStore.getInstance().reset();
      return;
    }
    ((MusicContentPagersActivity)this.owner.getActivity()).selectPage(2);
  }
}
