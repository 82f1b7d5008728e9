/*
 * Posted by IheartUserInfoCallback once the account is saved, so the interrupted favourite step
 * resumes with the same toggle flag on the handler's thread.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * Runs the play screen's iHeartRadio favourite step on the UI thread: shows whether the station
 * is a favourite, or (toggle) adds or removes it.
 */
final class IheartFavoriteTask implements Runnable {
    final PlayControlFragment fragment;
    final boolean toggle;

    IheartFavoriteTask(PlayControlFragment fragment, boolean toggle) {
        this.fragment = fragment;
        this.toggle = toggle;
    }

    @Override
    public final void run() {
        // The task runs some time after it was posted, so if the fragment has lost its activity by
        // then, the step is skipped.
        if (fragment.getActivity() != null) {
            fragment.updateIheartFavorite(toggle);
        }
    }
}
