/*
 * Shared base of the track list pages. initListView finds the PullableListView and its
 * PullToRefreshLayout and takes the layout as the list's container. The many alias methods each
 * call one inherited step, so pages written against different names share one implementation.
 * optionsDialog holds the menu's tracks and selected index that removeCurrentItem acts on. A page
 * must call one of the init aliases before using listView, refreshLayout or the adapter helpers.
 */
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
        // Both views are looked up by id in the given view. A layout without refresh_view leaves
        // refreshLayout and listContainer null.
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listView = (PullableListView) view.findViewById(R.id.content_view);
        listContainer = refreshLayout;
    }

    /**
     * initListViews, initPageView, initPullList, bindViews and applyTheme(View) all run the same
     * lookup, so calling more than one just repeats it.
     */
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
        // Before a root view exists there is nothing to colour, so the call does nothing.
        if (rootView != null) {
            rootView.setBackgroundColor(getResources().getColor(R.color.content_bg));
        }
    }

    /**
     * Closes the options menu of the page's previous use.
     */
    public void resetState() {
        // With no menu made yet there is nothing to close.
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    /**
     * Shows the empty view when the list has nothing and is not loading any more.
     */
    public void updateEmptyState(boolean loading) {
        // Loading wins: while loading, the empty view stays hidden even with no rows, and a list
        // not yet found counts as empty. Idle with 0 rows shows it, idle with 3 rows hides it.
        // getCount includes header and footer rows, so a list with only a header counts as not
        // empty.
        showEmptyView(!loading && (listView == null || listView.getCount() == 0));
    }

    public final void setEmptyViewVisible(boolean shown) {
        showEmptyView(shown);
    }

    /**
     * The list's own adapter, without the wrapper that header or footer views add.
     */
    protected final ListAdapter getListViewAdapter() {
        // Before initListView runs, or when the layout has no list, there is no adapter to return.
        if (listView == null) {
            return null;
        }
        ListAdapter adapter = listView.getAdapter();
        // With header or footer views attached, ListView wraps the adapter in a
        // HeaderViewListAdapter. Unwrapping gives the page's own adapter so its type can be
        // checked.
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
        if (optionsDialog == null) {
            return;
        }
        // The removal acts on the menu's track list, so the adapter sees it only if it shows that
        // same list. An index outside that list removes nothing, but the list still redraws and
        // the menu still closes.
        if (optionsDialog.selectedIndex >= 0 && optionsDialog.selectedIndex < optionsDialog.tracks.size()) {
            optionsDialog.tracks.remove(optionsDialog.selectedIndex);
        }
        // Only adapters that extend BaseAdapter are told that the data changed.
        if (getListViewAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getListViewAdapter()).notifyDataSetChanged();
        }
        optionsDialog.dismiss();
    }

    /**
     * The options menu (SongOptionsFragment) under the names the pages use, in the order they call
     * them: the tracks and the tapped one, the first row (remove from the favourites or the
     * folder), the favourite state read anew, the artist and album rows, and the menu shown.
     */
    public final void setMenuTracks(List<MusicTrack2> tracks, int position) {
        setTrackList(tracks, position);
    }

    /**
     * setMenuTrack, setOptionTarget, setOptionsItems, setTracks, prepareItemMenu and updateItems
     * all pass the list and the tapped position straight to setTrackList.
     */
    public final void setMenuTrack(List<MusicTrack2> tracks, int position) {
        setTrackList(tracks, position);
    }

    public final void setOptionTarget(List<MusicTrack2> tracks, int position) {
        setTrackList(tracks, position);
    }

    public final void setOptionsItems(List<MusicTrack2> tracks, int position) {
        setTrackList(tracks, position);
    }

    public final void setTracks(List<MusicTrack2> tracks, int position) {
        setTrackList(tracks, position);
    }

    public final void prepareItemMenu(List<MusicTrack2> tracks, int position) {
        setTrackList(tracks, position);
    }

    public final void updateItems(List<MusicTrack2> tracks, int position) {
        setTrackList(tracks, position);
    }

    /**
     * These five set the menu's first row: setQueueOptionVisible, setDeleteOptionEnabled,
     * setDeletable, setEditMode and setLoadingVisible differ only in name.
     */
    public final void setQueueOptionVisible(boolean enabled) {
        setFirstOptionEnabled(enabled);
    }

    public final void setDeleteOptionEnabled(boolean enabled) {
        setFirstOptionEnabled(enabled);
    }

    public final void setDeletable(boolean enabled) {
        setFirstOptionEnabled(enabled);
    }

    public final void setEditMode(boolean enabled) {
        setFirstOptionEnabled(enabled);
    }

    public final void setLoadingVisible(boolean enabled) {
        setFirstOptionEnabled(enabled);
    }

    /**
     * These four set the sixth row, and the four after them set the seventh, whatever their own
     * names say.
     */
    public final void setDeleteOptionVisible(boolean enabled) {
        setSixthOptionEnabled(enabled);
    }

    public final void setArtistOptionEnabled(boolean enabled) {
        setSixthOptionEnabled(enabled);
    }

    public final void setArtistEnabled(boolean enabled) {
        setSixthOptionEnabled(enabled);
    }

    public final void setArtistVisible(boolean enabled) {
        setSixthOptionEnabled(enabled);
    }

    public final void setAlbumOptionEnabled(boolean enabled) {
        setSeventhOptionEnabled(enabled);
    }

    public final void setAlbumEnabled(boolean enabled) {
        setSeventhOptionEnabled(enabled);
    }

    public final void setAlbumOptionVisible(boolean enabled) {
        setSeventhOptionEnabled(enabled);
    }

    public final void setAlbumVisible(boolean enabled) {
        setSeventhOptionEnabled(enabled);
    }

    /**
     * Eight names, from updateMenuOptions to refreshPlayerState, all read the favourite state
     * again through updateFavoriteState and change nothing else.
     */
    public final void updateMenuOptions() {
        updateFavoriteState();
    }

    public final void prepareMenu() {
        updateFavoriteState();
    }

    public final void resetItemMenu() {
        updateFavoriteState();
    }

    public final void resetMenuItems() {
        updateFavoriteState();
    }

    public final void resetOptionsMenu() {
        updateFavoriteState();
    }

    public final void initOptionItems() {
        updateFavoriteState();
    }

    public final void refreshHeader() {
        updateFavoriteState();
    }

    public final void refreshPlayerState() {
        updateFavoriteState();
    }

    /**
     * showTrackMenu, showItemMenu, showMenu, showOptionsMenu and attachList all show the menu at
     * the given anchor. Call them after the steps above so the menu already holds its tracks and
     * rows.
     */
    public final void showTrackMenu(View anchor) {
        showOptions(anchor);
    }

    public final void showItemMenu(View anchor) {
        showOptions(anchor);
    }

    public final void showMenu(View anchor) {
        showOptions(anchor);
    }

    public final void showOptionsMenu(View anchor) {
        showOptions(anchor);
    }

    public final void attachList(View anchor) {
        showOptions(anchor);
    }
}
