/*
 * Forwards each progress value and its decrease flag, unchanged, to the static
 * DeviceLoserFragmentActivity.applyVolume.
 */
package com.galsaza.view.pagesmsccontent;

import com.views.view.progress.ProgressChangeListener;

/**
 * Sends the volume that the volume keys stepped the popup to to the active speaker (and its
 * group).
 */
final class VolumeChangeListener implements ProgressChangeListener
{
    VolumeChangeListener(DeviceLoserFragmentActivity activity)
    {
    }

    @Override
    public final void onProgressChanged(int progress, boolean decrease)
    {
        // Nothing is clamped or rounded here; the value is passed on exactly as the popup reports
        // it.
        DeviceLoserFragmentActivity.applyVolume(progress, decrease);
    }
}
