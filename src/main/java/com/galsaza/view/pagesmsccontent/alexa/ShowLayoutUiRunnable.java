/*
 * Runs on the UI thread for ShowLayoutRunnable and makes its fragment's finger image visible,
 * skipping the change when the image field is null.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

final class ShowLayoutUiRunnable implements Runnable {
  final ShowLayoutRunnable showRunnable;

  ShowLayoutUiRunnable(ShowLayoutRunnable showRunnable) {
    this.showRunnable = showRunnable;
  }

  @Override
  public final void run() {
    if (this.showRunnable.fragment.fingerImage != null) {
      this.showRunnable.fragment.fingerImage.setVisibility(View.VISIBLE);
    }
  }
}
