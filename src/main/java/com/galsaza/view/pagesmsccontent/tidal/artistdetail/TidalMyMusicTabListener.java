/*
 * Switches the fragment between its four tabs when a radio button is checked. Each branch sets
 * currentTab first, then calls setupContent, which picks the layout from it, and only then shows
 * cached items through ShowItemsRunnable or starts a fetch.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.widget.RadioGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

final class TidalMyMusicTabListener implements RadioGroup.OnCheckedChangeListener {
    final TidalMyMusicFragment fragment;

    TidalMyMusicTabListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGrouptmp, int checkedId) {
        if (checkedId == this.fragment.playlistsTab.getId()) {
            this.fragment.currentTab = 0;
            this.fragment.setupContent();
            // A null or empty playlists list triggers a fresh request instead of showing anything.
            if (this.fragment.playlists == null || this.fragment.playlists.size() <= 0) {
                this.fragment.requestItems("playlists");
                return;
            }
            // User playlists come first, then playlists, e.g. two user playlists and three others
            // give five rows in that order.
            List<MediaItem> items = new ArrayList();
            if (this.fragment.userPlaylists != null) {
                items.addAll(this.fragment.userPlaylists);
            }
            if (this.fragment.playlists != null) {
                items.addAll(this.fragment.playlists);
            }
            if (this.fragment.uiHandler != null) {
                this.fragment.uiHandler.post(new ShowItemsRunnable(this.fragment, items));
            }
        } else if (checkedId == this.fragment.artistsTab.getId()) {
            this.fragment.currentTab = 1;
            this.fragment.setupContent();
            if (this.fragment.artists == null || this.fragment.artists.size() <= 0) {
                this.fragment.loadCategory("artists", "320x214");
            } else if (this.fragment.uiHandler != null) {
                this.fragment.uiHandler.post(new ShowItemsRunnable(this.fragment, this.fragment.artists));
            }
        } else if (checkedId == this.fragment.albumsTab.getId()) {
            // Albums are fetched again on every switch, even when the albums list is already
            // filled.
            this.fragment.currentTab = 2;
            this.fragment.setupContent();
            this.fragment.loadCategory("albums", "160x160");
        } else if (checkedId == this.fragment.tracksTab.getId()) {
            this.fragment.currentTab = 3;
            this.fragment.setupContent();
            // Tracks are fetched at "320x320" when empty; otherwise the header cover is requested
            // from the first track's art before the cached tracks are shown.
            if (this.fragment.tracks == null || this.fragment.tracks.size() <= 0) {
                this.fragment.loadCategory("tracks", "320x320");
            } else {
                ImageLoader.getInstance().loadImage(this.fragment.tracks.get(0).albumArtUri, new CoverImageListener(this.fragment));
                if (this.fragment.uiHandler != null) {
                    this.fragment.uiHandler.post(new ShowItemsRunnable(this.fragment, this.fragment.tracks));
                }
            }
        }
    }
}
