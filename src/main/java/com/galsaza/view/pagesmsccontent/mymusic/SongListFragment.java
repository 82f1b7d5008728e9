/*
 * Shows a song list on the local folder detail layout. initViews finds the pull-to-refresh list
 * through the base class, mirrors its layout into pullToRefreshLayout, and shows tracks through a
 * SongListAdapter2 whose row taps go to TrackAddListener. The tracks field is final and is the
 * list the adapter was given, so callers fill it in place.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.SongListAdapter2;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of songs (tracks) played as one queue (sourceName): a tap plays the list on the speaker
 * from that song (TrackAddListener) and opens the play panel. pullToRefreshLayout is the list's
 * pull layout, under the name the pages inside it use.
 */
public final class SongListFragment extends TrackListFragment {
    public final List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
    public String sourceName = "";
    public PullToRefreshLayout pullToRefreshLayout = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_local_music_folder_detail;
    }

    @Override
    public void initViews() {
        initListView(rootView);
        // The field is copied only after initListView has found the layout; before initViews it
        // stays null.
        pullToRefreshLayout = refreshLayout;
        SongListAdapter2 adapter = new SongListAdapter2(getActivity());
        adapter.setTracks(tracks);
        adapter.setItemListener(new TrackAddListener(this));
        listView.setAdapter(adapter);
    }

    static void expandPlayPanel(SongListFragment fragment) {
        // The panel is expanded only when the host is the main pager activity; other hosts are
        // left alone.
        if (fragment.getActivity() instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded(fragment.getActivity(), true);
        }
    }
}
