package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;

import java.util.List;

/**
 * Base of the pages that list music tracks (the phone's songs, artists, albums and folders, the
 * search and the recently played list): the pull-to-refresh list of the page's layout and the
 * track menu of a row. The pages name the same steps differently; each name below leads to one of
 * them.
 */
public abstract class TrackListFragment extends BaseMusicFragment {
    /**
     * The list (R.id.content_view) and its pull-to-refresh layout (R.id.refresh_view).
     */
    public PullableListView listView = null;
    public PullToRefreshLayout refreshLayout = null;
    /**
     * The list's container, and the header, footer and search views of the pages that add them.
     */
    public View listContainer = null;
    public View headerView = null;
    public View footerView = null;
    public View searchView = null;
    /**
     * Finds the list and its pull-to-refresh layout in the page's view.
     */
    protected final void initListView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listView = (PullableListView) view.findViewById(R.id.content_view);
        listContainer = refreshLayout;
    }

    protected final void initListViews(View view) {
        initListView(view);
    }

    protected final void initPageView(View view) {
        initListView(view);
    }

    protected final void initPullList(View view) {
        initListView(view);
    }

    protected final void bindViews(View view) {
        initListView(view);
    }

    protected final void applyTheme(View view) {
        initListView(view);
    }

    /**
     * Puts the background of the content on the page once its views are set up.
     */
    public void finishSetup() {
        if (rootView != null) {
            rootView.setBackgroundColor(getResources().getColor(R.color.content_bg));
        }
    }

    /**
     * Drops the row menu of the page's previous use.
     */
    public void resetState() {
        trackMenu = null;
    }

    /**
     * Shows the empty view when the list has nothing and is not loading any more.
     */
    public void updateEmptyState(boolean loading) {
        showEmptyView(!loading && (listView == null || listView.getCount() == 0));
    }

    public final void setEmptyViewVisible(boolean shown) {
        showEmptyView(shown);
    }

    /**
     * The list's own adapter, without the wrapper that header or footer views add.
     */
    protected final ListAdapter getListViewAdapter() {
        if (listView == null) {
            return null;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            return ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter;
    }

    /**
     * The menu's delete: takes the row's track out of the list shown. Pages that keep their
     * tracks elsewhere (a store, a history) override it.
     */
    public void removeCurrentItem() {
        if (trackMenu == null) {
            return;
        }
        if (trackMenu.position >= 0 && trackMenu.position < trackMenu.tracks.size()) {
            trackMenu.tracks.remove(trackMenu.position);
        }
        if (getListViewAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getListViewAdapter()).notifyDataSetChanged();
        }
        trackMenu.dismiss();
    }

    /**
     * Opens the row menu for the track at position in tracks; the options are then set and the
     * menu shown.
     */
    public final void setMenuTracks(List<MusicTrack2> tracks, int position) {
        trackMenu = new TrackMenu(this, tracks, position);
    }

    public final void setMenuTrack(List<MusicTrack2> tracks, int position) {
        setMenuTracks(tracks, position);
    }

    public final void setOptionTarget(List<MusicTrack2> tracks, int position) {
        setMenuTracks(tracks, position);
    }

    public final void setOptionsItems(List<MusicTrack2> tracks, int position) {
        setMenuTracks(tracks, position);
    }

    public final void setTracks(List<MusicTrack2> tracks, int position) {
        setMenuTracks(tracks, position);
    }

    public final void prepareItemMenu(List<MusicTrack2> tracks, int position) {
        setMenuTracks(tracks, position);
    }

    public final void updateItems(List<MusicTrack2> tracks, int position) {
        setMenuTracks(tracks, position);
    }

    /**
     * Play next: adds the track to the active speaker's queue.
     */
    public final void setQueueOptionVisible(boolean shown) {
        if (trackMenu != null) {
            trackMenu.queueShown = shown;
        }
    }

    /**
     * Delete: takes the track out of the page (removeCurrentItem).
     */
    public final void setDeleteOptionEnabled(boolean enabled) {
        if (trackMenu != null) {
            trackMenu.deleteShown = enabled;
        }
    }

    public final void setDeletable(boolean enabled) {
        setDeleteOptionEnabled(enabled);
    }

    public final void setDeleteOptionVisible(boolean shown) {
        setDeleteOptionEnabled(shown);
    }

    public final void setEditMode(boolean enabled) {
        setDeleteOptionEnabled(enabled);
    }

    public final void setLoadingVisible(boolean shown) {
        setDeleteOptionEnabled(shown);
    }

    /**
     * See artist: opens the artist's tracks.
     */
    public final void setArtistOptionEnabled(boolean enabled) {
        if (trackMenu != null) {
            trackMenu.artistShown = enabled;
        }
    }

    public final void setArtistEnabled(boolean enabled) {
        setArtistOptionEnabled(enabled);
    }

    public final void setArtistVisible(boolean enabled) {
        setArtistOptionEnabled(enabled);
    }

    /**
     * See album: opens the album's tracks.
     */
    public final void setAlbumOptionEnabled(boolean enabled) {
        if (trackMenu != null) {
            trackMenu.albumShown = enabled;
        }
    }

    public final void setAlbumEnabled(boolean enabled) {
        setAlbumOptionEnabled(enabled);
    }

    public final void setAlbumOptionVisible(boolean enabled) {
        setAlbumOptionEnabled(enabled);
    }

    public final void setAlbumVisible(boolean enabled) {
        setAlbumOptionEnabled(enabled);
    }

    /**
     * Reads whether the track is among the favourites, so the menu offers adding or removing it.
     */
    public final void updateMenuOptions() {
        if (trackMenu != null) {
            trackMenu.updateFavorite();
        }
    }

    public final void prepareMenu() {
        updateMenuOptions();
    }

    public final void resetItemMenu() {
        updateMenuOptions();
    }

    public final void resetMenuItems() {
        updateMenuOptions();
    }

    public final void resetOptionsMenu() {
        updateMenuOptions();
    }

    public final void initOptionItems() {
        updateMenuOptions();
    }

    public final void refreshHeader() {
        updateMenuOptions();
    }

    public final void refreshPlayerState() {
        updateMenuOptions();
    }

    /**
     * Shows the row menu.
     */
    public final void showTrackMenu(View anchor) {
        if (trackMenu != null && getActivity() != null) {
            trackMenu.show(getActivity());
        }
    }

    public final void showItemMenu(View anchor) {
        showTrackMenu(anchor);
    }

    public final void showMenu(View anchor) {
        showTrackMenu(anchor);
    }

    public final void showOptionsMenu(View anchor) {
        showTrackMenu(anchor);
    }

    public final void attachList(View anchor) {
        showTrackMenu(anchor);
    }
}
