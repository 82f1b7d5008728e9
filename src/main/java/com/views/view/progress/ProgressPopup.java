/*
 * Holds one PopupWindow around a ProgressView, both built by init, or lazily by the first handled
 * volume key. handleKey steps the level, the view clamps it, show displays the popup and (re)arms
 * a delayed hide, and the listener then hears the clamped level. The handler and hideRunnable form
 * a single timer, shared by show and hide, that closes the popup SHOW_MILLIS after the last show.
 */
package com.views.view.progress;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Small popup in the middle of an activity that shows a level (the volume) on a ProgressView; the
 * volume keys step the level, show the popup for a moment and tell the listener.
 */
public class ProgressPopup {
    /** The popup hides this long after the last key. */
    static final long SHOW_MILLIS = 2000L;

    final Activity activity;
    /**
     * A Handler made this way runs hideRunnable on the looper of the thread that built the popup.
     */
    final Handler handler = new Handler();
    final Runnable hideRunnable = new ProgressHideRunnable(this);
    PopupWindow popup;
    ProgressView progressView;
    ProgressChangeListener listener;

    public ProgressPopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the progress view and the popup window that holds it.
     */
    public void init() {
        progressView = new ProgressView(activity);
        // 120 dp turned into pixels; at density 2 the popup is 240 pixels square.
        int size = (int) (120 * activity.getResources().getDisplayMetrics().density);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The popup is not focusable, so key events keep reaching the activity and can be passed
        // to handleKey.
        popup = new PopupWindow(progressView, size, size, false);
        popup.setBackgroundDrawable(new ColorDrawable(0x99000000));
        // Not touchable, so touches go through to the screen below.
        popup.setTouchable(false);
    }

    public ProgressView getProgressView() {
        return progressView;
    }

    public void setListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    public int getProgress() {
        // Reads 0 before init has built the view.
        return progressView == null ? 0 : progressView.getProgress();
    }

    /**
     * Steps the level by step for the volume up and down keys, shows the popup and tells the
     * listener; returns false for any other key, which is left to the caller.
     */
    public boolean handleKey(int keyCode, int step) {
        boolean decrease;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            decrease = false;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            decrease = true;
        } else {
            return false;
        }
        // A key can arrive before init, so the view and popup are built on demand.
        if (progressView == null) {
            init();
        }
        // The sum may leave 0 to 100; the view clamps it, so 98 plus a step of 5 ends at 100, and
        // the listener is given the clamped value.
        int progress = getProgress() + (decrease ? -step : step);
        progressView.setProgress(progress);
        show();
        if (listener != null) {
            listener.onProgressChanged(progressView.getProgress(), decrease);
        }
        return true;
    }

    /**
     * Shows the popup in the middle of the activity's window; it hides itself after a moment.
     */
    public void show() {
        // Removing the pending hide first means the timer restarts from now rather than firing
        // early.
        handler.removeCallbacks(hideRunnable);
        // The popup only shows while the activity is alive and its window has a token, since a
        // popup needs an attached window to anchor to.
        if (popup != null && !popup.isShowing() && !activity.isFinishing()
                && activity.getWindow() != null && activity.getWindow().getDecorView().getWindowToken() != null) {
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        // The hide is posted even if the popup was already showing, so each call keeps it visible
        // for another SHOW_MILLIS.
        handler.postDelayed(hideRunnable, SHOW_MILLIS);
    }

    public void hide() {
        // Dropping the pending hide keeps an earlier timer from firing after this call.
        handler.removeCallbacks(hideRunnable);
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
