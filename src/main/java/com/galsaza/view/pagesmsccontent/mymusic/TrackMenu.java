package com.galsaza.view.pagesmsccontent.mymusic;

import android.app.AlertDialog;
import android.content.Context;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of one track row of a music page (a TrackListFragment, the favourites): play next, add
 * to or delete from the favourites, see the artist, see the album and delete, each shown as the
 * page set it.
 */
public final class TrackMenu {
    /**
     * The favourites folder of the local store.
     */
    static final String FAVORITES = "@Favorite5_@_2_@_0Default";
    static final int PLAY_NEXT = 0;
    static final int FAVORITE = 1;
    static final int SEE_ARTIST = 2;
    static final int SEE_ALBUM = 3;
    static final int DELETE = 4;

    final BaseMusicFragment fragment;
    public final List<MusicTrack2> tracks;
    public final int position;
    boolean queueShown = true;
    public boolean favoriteShown = true;
    public boolean artistShown = true;
    public boolean albumShown = true;
    boolean deleteShown = false;
    boolean favorite = false;
    /**
     * The actions of the rows shown, in order.
     */
    final List<Integer> actions = new ArrayList<Integer>();
    private AlertDialog dialog = null;

    public TrackMenu(BaseMusicFragment fragment, List<MusicTrack2> tracks, int position) {
        this.fragment = fragment;
        this.tracks = tracks;
        this.position = position;
    }

    public final MusicTrack2 getTrack() {
        return position >= 0 && position < tracks.size() ? tracks.get(position) : null;
    }

    public final void updateFavorite() {
        MusicTrack2 track = getTrack();
        favorite = track != null && new AlbumDao().isFavorite(track);
    }

    public final void show(Context context) {
        if (getTrack() == null) {
            return;
        }
        actions.clear();
        List<String> titles = new ArrayList<String>();
        if (queueShown) {
            actions.add(PLAY_NEXT);
            titles.add(context.getString(R.string.Play_next));
        }
        if (favoriteShown) {
            actions.add(FAVORITE);
            titles.add(context.getString(favorite ? R.string.Delete_from_Favorites : R.string.add_to_favorites));
        }
        if (artistShown) {
            actions.add(SEE_ARTIST);
            titles.add(context.getString(R.string.see_artist));
        }
        if (albumShown) {
            actions.add(SEE_ALBUM);
            titles.add(context.getString(R.string.See_Album));
        }
        if (deleteShown) {
            actions.add(DELETE);
            titles.add(context.getString(R.string.global_delete));
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(getTrack().title)
                .setItems(titles.toArray(new String[titles.size()]), new TrackMenuClickListener(this))
                .create();
        dialog.show();
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
