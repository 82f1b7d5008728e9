/*
 * Shows one search category at a time, as a single row holding an ExpendListView whose nested
 * adapter lists the shows, tracks, stations or albums. The caller picks a category with setMode
 * and fills the lists with the setters. getCount then gives 1 if that category's list is set.
 * getView creates or reuses the matching nested adapter and hands it this adapter's listeners.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.item.AlbumItem;
import com.galsaza.model.iheart.item.ShowItem;
import com.galsaza.model.iheart.item.SongItem;
import com.galsaza.model.iheart.item.StationItem;
import com.galsaza.view.ExpendListView;

import java.util.List;

public final class SearchResultAdapter extends PlaybackAwareAdapter {

    private Fragment fragment;
    /**
     * Holds one of the TYPE_ constants below. It starts as TYPE_UNKNOWN, for which getCount is 0.
     */
    private int mode = TYPE_UNKNOWN;

    private List<ShowItem> showList = null;
    private List<SongItem> trackList = null;
    private List<StationItem> stationList = null;
    private List<AlbumItem> albumList = null;

    public SearchResultAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * TYPE_UNKNOWN is ignored, so once a mode is set it can be changed but not cleared. Other
     * values are stored as given.
     */
    public final void setMode(int mode) {
        if( mode != TYPE_UNKNOWN ) {
            this.mode = mode;
        }
    }

    /**
     * Each setter stores its list and notifies, so a mode whose list was null now counts one row.
     * Lists for other modes are kept for later mode switches.
     */
    public final void setShows(List<ShowItem> showList) {
        this.showList = showList;
        notifyDataSetChanged();
    }

    public final void setTracks(List<SongItem> trackList) {
        this.trackList = trackList;
        notifyDataSetChanged();
    }

    public final void setStations(List<StationItem> stationList) {
        this.stationList = stationList;
        notifyDataSetChanged();
    }

    public final void setAlbums(List<AlbumItem> albumList) {
        this.albumList = albumList;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // The count is one row for the shown category, not the number of results. Example: mode
        // TYPE_TRACKS with a track list set gives 1, and with it null gives 0. TYPE_PODCASTS and
        // TYPE_UNKNOWN always give 0.
        int count = 0;
        if( mode == TYPE_SHOWS ) {
            count = showList != null ? 1 : 0;
        } else if( mode == TYPE_TRACKS ) {
            count = trackList != null ? 1 : 0;
        } else if( mode == TYPE_STATIONS ) {
            count = stationList != null ? 1 : 0;
        } else if( mode == TYPE_ALBUMS ) {
            count = albumList != null ? 1 : 0;
        } else if( mode == TYPE_PODCASTS ) {
        }
        return count;
    }

    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent)
    {
        SearchResultHolder holder2;
        // The row is inflated once with its nested list. Later binds find that list through the
        // holder tag.
        if (view == null) {
            view = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result, null);
            holder2 = new SearchResultHolder(this);
            holder2.listView = ((ExpendListView) view.findViewById(R.id.vlist));
            view.setTag(holder2);
        } else {
            holder2 = (SearchResultHolder) view.getTag();
        }
        // The nested list's current adapter decides reuse. If it already has the type for this
        // mode, it gets the new list; otherwise a new adapter replaces it.
        ListAdapter adapter = holder2.listView.getAdapter();

        if( mode == TYPE_SHOWS) {
            if( adapter != null && adapter instanceof SearchShowAdapter) {
                SearchShowAdapter adapter2 = (SearchShowAdapter) adapter;
                adapter2.setShows(showList);
                // The nested setters do not notify, so this call is needed for the reused adapter
                // to redraw.
                adapter2.notifyDataSetChanged();
            } else {
                SearchShowAdapter adapter2 = new SearchShowAdapter(this.fragment);
                adapter2.setShows(showList);
                // Setting a fresh adapter makes the list read it, so no notify is needed in this
                // branch.
                holder2.listView.setAdapter(adapter2);
            }
        } else if( mode == TYPE_TRACKS) {
            if( adapter != null && adapter instanceof SearchTrackAdapter) {
                SearchTrackAdapter adapter2 = (SearchTrackAdapter) adapter;
                adapter2.setTracks(trackList);
                adapter2.notifyDataSetChanged();
            } else {
                SearchTrackAdapter adapter2 = new SearchTrackAdapter(this.fragment);
                adapter2.setTracks(trackList);
                holder2.listView.setAdapter(adapter2);
            }
        } else if( mode == TYPE_STATIONS) {
            if( adapter != null && adapter instanceof SearchStationAdapter) {
                SearchStationAdapter adapter2 = (SearchStationAdapter) adapter;
                adapter2.setStations(stationList);
                adapter2.notifyDataSetChanged();
            } else {
                SearchStationAdapter adapter2 = new SearchStationAdapter(this.fragment);
                adapter2.setStations(stationList);
                holder2.listView.setAdapter(adapter2);
            }
        } else if( mode == TYPE_ALBUMS) {
            if( adapter != null && adapter instanceof SearchAlbumAdapter) {
                SearchAlbumAdapter adapter2 = (SearchAlbumAdapter) adapter;
                adapter2.setAlbums(albumList);
                adapter2.notifyDataSetChanged();
            } else {
                SearchAlbumAdapter adapter2 = new SearchAlbumAdapter(this.fragment);
                adapter2.setAlbums(albumList);
                holder2.listView.setAdapter(adapter2);
            }
        }

        // Read again after the branches, because a new adapter may have been set.
        ListAdapter adapterProp = holder2.listView.getAdapter();
        if( adapterProp != null && adapterProp instanceof PlaybackAwareAdapter) {
            PlaybackAwareAdapter paa = (PlaybackAwareAdapter) adapterProp;
            // Only non-null listeners are copied, so clearing a listener here leaves the nested
            // adapter with the one it already had.
            if( clickListener != null ) paa.clickListener = clickListener;
            if( moreListener != null ) paa.moreListener = moreListener;
        }

        return view;
    }

    /**
     * Mode values for setMode. TYPE_PODCASTS has no list or nested adapter in this class.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_ALBUMS = 4;
    public static final int TYPE_PODCASTS = 5;
    public static final int TYPE_SHOWS = 1;
    public static final int TYPE_STATIONS = 3;
    public static final int TYPE_TRACKS = 2;
}
