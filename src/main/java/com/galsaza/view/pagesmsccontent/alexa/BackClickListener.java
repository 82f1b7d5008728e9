/*
 * Handles the back button of AlexaLoginSuccessFragment: in link mode it finishes the activity and
 * cancels alarms through AlarmConfigStore, otherwise it switches MusicContentPagersActivity to tab
 * 2.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class BackClickListener implements View.OnClickListener {
  final AlexaLoginSuccessFragment fragment;

  BackClickListener(AlexaLoginSuccessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    if (this.fragment.isLinkMode()) {
      this.fragment.getActivity().finish();
      AlarmConfigStore.getInstance().cancelAlarms();
      // Returning skips the tab switch, whose cast assumes a MusicContentPagersActivity host.
      return;
    }
    ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(2);
  }
}
