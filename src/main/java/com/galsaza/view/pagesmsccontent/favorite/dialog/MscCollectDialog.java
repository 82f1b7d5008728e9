/*
 * Builds a titleless list dialog whose first row is always the favourites folder, followed by the
 * other folder names from MusicFolderDao. Two lists are filled in step, labels for display and
 * folderKeys for storage, so a row position maps straight to its folder key in
 * MscCollectItemListener. The static show method turns nullable song fields into a MusicTrack2,
 * and collectInto checks AlbumDao for a duplicate before adding, then dismisses the dialog and
 * reports to the listener.
 */
package com.galsaza.view.pagesmsccontent.favorite.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * "Collect" dialog of the play screen: lists the favourites and the user's own song lists; the
 * playing song (title, artist, album, source) is added to the one picked, unless it is there
 * already, and the listener is told.
 */
public final class MscCollectDialog extends Dialog {
    /** Folder key of the favourites list. */
    static final String FAVORITES = "@Favorite5_@_2_@_0Default";

    final MusicTrack2 track;
    final MscCollectListener listener;
    /**
     * Kept index-aligned with the adapter's labels; position 0 is always FAVORITES.
     */
    final List<String> folderKeys = new ArrayList<String>();
    final AlbumDao albumDao = new AlbumDao();

    MscCollectDialog(Activity activity, MusicTrack2 track, MscCollectListener listener) {
        super(activity, R.style.CustomDialog);
        this.track = track;
        this.listener = listener;
        Window window = getWindow();
        // requestFeature must come before setContentView, which is why the window is set up before
        // the list is built.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0xee222222));
        setCanceledOnTouchOutside(true);

        List<String> labels = new ArrayList<String>();
        folderKeys.add(FAVORITES);
        labels.add(activity.getString(R.string.favorite_tracks));
        for (String folder : new MusicFolderDao().getFolderNames()) {
            // Skips the favourites key if the folder DAO also returns it, so that folder is not
            // listed twice under two labels.
            if (!FAVORITES.equals(folder)) {
                folderKeys.add(folder);
                labels.add(folder);
            }
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new MscCollectItemListener(this));
        setContentView(list);
    }

    /**
     * Shows the dialog for the song described by title, artist, album and source (the source's
     * name, e.g. "TuneIn").
     */
    public static MscCollectDialog show(Activity activity, String title, String artist, String album, String source,
            MscCollectListener listener) {
        MusicTrack2 track = new MusicTrack2();
        // Null title, artist and album become empty strings; source is stored as given, even when
        // null.
        track.title = title == null ? "" : title;
        track.artist = artist == null ? "" : artist;
        // creator mirrors artist, so both fields hold the same value.
        track.creator = track.artist;
        track.album = album == null ? "" : album;
        track.sourceType = source;
        MscCollectDialog dialog = new MscCollectDialog(activity, track, listener);
        dialog.show();
        return dialog;
    }

    /** Adds the song to the list (when it is not there yet), closes and tells the listener. */
    void collectInto(String folderKey) {
        // The same flag goes to the listener: true means the pick added nothing.
        boolean alreadyThere = albumDao.existsInFolder(track, folderKey);
        if (!alreadyThere) {
            albumDao.addToFolder(track, folderKey);
        }
        // Dismissed before the callback, so the listener runs with the dialog already closed.
        dismiss();
        if (listener != null) {
            listener.onCollected(folderKey, alreadyThere);
        }
    }
}
