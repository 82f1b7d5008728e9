/*
 * Dispatches by comparing the clicked view with the fragment's view fields, so a view that matches
 * no field does nothing. Transport buttons act on the active speaker through its API client, and
 * each command is followed by updatePlayStatus. The favourite icon picks its action from the
 * current status's source name.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.AppConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.SongTrack;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

/**
 * Clicks on the play screen: collapse it, show or hide the volume bar, change the play mode, play
 * or pause, previous and next, open the play queue, collect the song, and add or remove it from
 * the favourites of its source.
 */
final class ControlClickListener implements View.OnClickListener {
    final PlayControlFragment fragment;

    ControlClickListener(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // A click can still arrive after the fragment is detached; without an activity no branch
        // can start screens or show panels.
        if (activity == null) {
            return;
        }
        if (v == fragment.collapseButton || v == fragment.backButton || v == fragment.backImage) {
            BottomPlayFragment.setPanelExpanded(activity, false);
        } else if (v == fragment.headerLayout || v == fragment.moreBar || v == fragment.channelBar) {
            PlayControlFragment.toggleMenu(fragment);
        } else if (v == fragment.modeButton) {
            // Spotify keeps its own play mode, so the fragment syncs it; other sources step
            // through the repeat modes here.
            if (PlayControlFragment.isSpotifySource()) {
                fragment.syncPlayMode();
            } else {
                fragment.cycleRepeatMode();
            }
        } else if (v == fragment.songListImage) {
            activity.startActivity(new Intent(activity, CurrPlayListActivity.class));
        } else if (v == fragment.prevButton || v == fragment.nextButton || v == fragment.playButton) {
            transport(v);
        } else if (v == fragment.favoriteImage) {
            toggleFavorite();
        } else if (v == fragment.moreButton) {
            // The collect dialog gets the title, artist and album of status.currentAlbum plus the
            // source name; without a status nothing opens.
            PlayerStatus status = PlayControlFragment.getCurrentStatus();
            if (status != null) {
                MusicTrack2 track = status.currentAlbum;
                PlayControlFragment.showCollectDialog(fragment, track.title, track.artist, track.album, status.getSourceName());
            }
        }
    }

    /** Previous, next, or play/pause (by the play state) on the active speaker. */
    private void transport(View v) {
        AlarmApiClient client = WAApplication.instance.getActiveCallback();
        PlayerStatus status = PlayControlFragment.getCurrentStatus();
        // Both the active speaker's client and a current status are needed: the status picks play
        // or pause, and the client sends the command.
        if (client == null || status == null) {
            return;
        }
        if (v == fragment.prevButton) {
            client.previous();
        } else if (v == fragment.nextButton) {
            client.next();
        } else if ("PLAYING".equals(status.getPlayStatus())) {
            client.pause();
        } else {
            client.play();
        }
        // Called after every command, so the screen picks up the speaker's new state.
        client.updatePlayStatus();
    }

    /** The favourite icon, by source: iHeartRadio, liked songs, vTuner, TuneIn, or the phone's favourites. */
    private void toggleFavorite() {
        PlayerStatus status = PlayControlFragment.getCurrentStatus();
        // A disabled icon ignores taps even though this listener stays attached.
        if (status == null || !fragment.favoriteImage.isEnabled()) {
            return;
        }
        String source = status.getSourceName();
        MusicTrack2 track = status.currentAlbum;
        // The branches are tested in order, and the first predicate that accepts the source wins;
        // iHeartRadio counts only while AppConfig.iheartEnabled is set.
        if (AppConfig.iheartEnabled && "iHeartRadio".equals(source)) {
            fragment.updateIheartFavorite(true);
        } else if (org.teleal.cling.support.c.a.e.b.i(source)) {
            // favoriteShown decides the direction: a shown favourite is removed with station id 0,
            // and otherwise a like is sent only when the track is a SongTrack, so other track
            // types do nothing.
            if (fragment.favoriteShown) {
                PlayControlFragment.removeFavorite(fragment, source, track, 0L);
            } else if (track instanceof SongTrack) {
                PlayControlFragment.likeSong(fragment, (SongTrack) track);
            }
        } else if (org.teleal.cling.support.c.a.e.b.d(source)) {
            PlayControlFragment.toggleVTunerFavorite(fragment, source, PlayControlFragment.stationNumber(track));
        } else if (org.teleal.cling.support.c.a.e.b.c(source)) {
            PlayControlFragment.toggleTuneInFavorite(fragment, source, track);
        } else {
            PlayControlFragment.toggleFavorite(fragment, source, track);
        }
    }
}
