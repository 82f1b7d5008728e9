/*
 * For each checked song of the recently played management list whose track has a play address,
 * queues one download with the system DownloadManager. The downloads then run in the background,
 * apart from this screen.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.RecentSong;

/**
 * Download on the recently played management list: hands each checked song that plays from a web
 * address to the phone's download manager, which saves it in the phone's music folder.
 */
final class DownloadClickListener implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    DownloadClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        for (RecentSong song : activity.items) {
            MusicTrack2 track = song.getTrack();
            if (!song.isChecked() || track == null || track.playUri == null) {
                continue;
            }
            Uri uri = Uri.parse(track.playUri.trim());
            // Only http and https addresses are handed to the download manager; any other scheme,
            // or none, is skipped. The comparison is case-sensitive.
            if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                continue;
            }
            // The file is named after the address's last path segment, so a path ending in
            // song.mp3 saves as song.mp3. An address with no path segment falls back to the title,
            // or to "null" when the title is missing too.
            String name = uri.getLastPathSegment() == null ? String.valueOf(track.title) : uri.getLastPathSegment();
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(track.title);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, name);
            manager.enqueue(request);
        }
    }
}
