/*
 * Runnable that calls the fragment's updateQualityAndTitle when run; it changes no volume bar
 * itself.
 */
package com.galsaza.view.pagesmsccenter;

final class HideVolumeBarTask implements Runnable {
    final PlayControlFragment fragment;

    HideVolumeBarTask(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateQualityAndTitle();
    }
}
