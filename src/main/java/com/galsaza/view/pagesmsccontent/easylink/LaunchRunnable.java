/*
 * Runnable that reopens MusicContentPagersActivity from the activity it was given; the fragment
 * field is kept but never read by run.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.content.Intent;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Brings the main screen, which now shows the Alexa ready page, back to the front once the
 * language screen has closed.
 */
final class LaunchRunnable implements Runnable {
    final ChooseLanguageFragment fragment;
    final MusicContentPagersActivity activity;

    LaunchRunnable(ChooseLanguageFragment fragment, MusicContentPagersActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A missing or finishing activity cannot start another one, so the run ends.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, MusicContentPagersActivity.class);
        // REORDER_TO_FRONT moves an existing instance of the activity to the top of its task
        // rather than creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
