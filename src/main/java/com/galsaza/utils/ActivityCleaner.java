/*
 * release hides the soft keyboard through the InputMethodManager, using the window token of the
 * view that has focus, and then calls ActivityHelper.removeActivity.
 */
package com.galsaza.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galsaza.app.ActivityHelper;

/**
 * Lets go of a screen that is being destroyed: closes the soft keyboard still attached to its
 * window, so the input method does not keep the screen's views, and drops it from the
 * ActivityHelper registry. cleanUp and clean are release under other names.
 */
public final class ActivityCleaner {
    private ActivityCleaner() {
    }

    public static void release(Activity activity) {
        // A null activity is ignored, so callers can pass one that may already be gone.
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard step is skipped,
        // but the activity is still removed.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        ActivityHelper.removeActivity(activity);
    }

    public static void cleanUp(Activity activity) {
        release(activity);
    }

    public static void clean(Activity activity) {
        release(activity);
    }
}
