/*
 * Runs the two-minute configuration timeout for a DeviceConfigWaiter. Each second it turns elapsed
 * time into a progress value; when time runs out it marks the owner finished and reports code -3.
 */
package com.galsaza.view.pagesdevconfig;

import android.os.CountDownTimer;

import com.galsaza.utils.AppLog;

/**
 * Counts down the two-minute configuration timeout and reports progress.
 */
final class TimeoutTimer extends CountDownTimer {
  final DeviceConfigWaiter owner;

  /**
   * Instantiates a new timeout timer.
   */
  public TimeoutTimer(DeviceConfigWaiter owner) {
    super(120000, 1000);
    this.owner = owner;
  }

  @Override
  public final void onFinish() {
    AppLog.info("m123", "Timeout");
    owner.finished = true;
    if (owner.progressListener != null) {
      owner.progressListener.onProgress(-3, 0);
    }
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    int tick = (int) (millisUntilFinished / 1000);
    int progress = 0;
    AppLog.log("tick = " + tick);
    if (!owner.finished && owner.progressListener != null) {
      // Elapsed seconds map onto 66 to 99: tick 120 gives 66, and tick 60 gives round(82.5) = 83.
      progress = Math.round(((120 - tick) / (120 * 1F)) * 33 + 66);
      AppLog.log("onTick = " + progress);
      owner.progressListener.onProgress(0, progress);
    }

    // Once the owner is finished, for example by DevicePollThread, the timer cancels itself
    // through the owner's timeoutTimer reference.
    if (owner.finished) {
      owner.timeoutTimer.cancel();
    }
  }
}
