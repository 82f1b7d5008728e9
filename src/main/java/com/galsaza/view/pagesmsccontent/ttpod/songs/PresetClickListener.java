/*
 * Hands each click to the static TtpodSongListFragment.addChannelToPreset, passing the page it was
 * created for; the clicked view is not consulted.
 */
package com.galsaza.view.pagesmsccontent.ttpod.songs;

import android.view.View;

/**
 * A channel page's preset button: keeps the channel's songs on a preset.
 */
final class PresetClickListener implements View.OnClickListener {
    final TtpodSongListFragment fragment;

    PresetClickListener(TtpodSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TtpodSongListFragment.addChannelToPreset(fragment);
    }
}
