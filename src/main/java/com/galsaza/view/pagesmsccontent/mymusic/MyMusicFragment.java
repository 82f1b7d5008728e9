/*
 * Builds the My music menu. onCreateView reuses one root view, fills entries in a fixed order
 * whose positions are the ENTRY_ constants, gives them to MyMusicAdapter with
 * MyMusicEntryClickListener, and counts them. refresh writes counts into the shared MyMusicItem
 * objects. openEntry maps a row number to its page and adds it over R.id.vfrag. The row order in
 * onCreateView and the constants must change together.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.adapter.MyMusicAdapter;
import com.galsaza.model.MyMusicItem;
import com.galsaza.model.MyMusicType;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.LocalFolderDetailFragment;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.MusicSearchFragment;

import org.almenex.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * "My music", the menu's entry to music that isn't streamed: the phone's songs (by song, artist,
 * album and folder), the playlists kept in the app, the speaker's USB disk, the media servers on
 * the network (the speaker's content directory with its TF card among them), the recently played
 * tracks and the search of the phone's music, each row with its count. A row opens its page;
 * refresh() counts again.
 */
public final class MyMusicFragment extends BaseMusicFragment {
    /**
     * These are positions in entries, following the addEntry order: 0 phone, 1 playlists, 2 USB
     * disk, 3 media servers, 4 search, 5 spacer, 6 recently played, 7 spacer. No constant is 5
     * because that row is blank.
     */
    static final int ENTRY_PHONE = 0;
    static final int ENTRY_PLAYLISTS = 1;
    static final int ENTRY_USB = 2;
    static final int ENTRY_SERVERS = 3;
    static final int ENTRY_SEARCH = 4;
    static final int ENTRY_RECENT = 6;

    ListView entryList = null;
    MyMusicAdapter entryAdapter = null;
    final List<MyMusicItem> entries = new ArrayList<MyMusicItem>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view recreations. When it is reused, it is first taken out of
        // its old parent, because a view that still has a parent cannot be added to a new
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_my_music, null);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.title_mymusic).toUpperCase());
        bindBackClick(rootView.findViewById(R.id.vback));
        // The rows are rebuilt on every view creation. Without the clear, each return to this page
        // would append a second set and shift every ENTRY_ position.
        entries.clear();
        addEntry(MyMusicType.ITEM, R.drawable.select_icon_menu_mymusic, R.string.my_music_phone);
        addEntry(MyMusicType.PLAYLIST, R.drawable.select_icon_menu_mymusic, R.string.my_music_allsongs);
        addEntry(MyMusicType.DETAIL, R.drawable.select_icon_menu_mymusic, R.string.my_music_udisk);
        addEntry(MyMusicType.DETAIL, R.drawable.select_icon_menu_mymusic, R.string.my_music_media_servers);
        addEntry(MyMusicType.DETAIL, R.drawable.select_icon_menu_mymusic, R.string.title_search);
        // The recently played row stands on its own between spacer rows; the list ends in one.
        entries.add(new MyMusicItem());
        addEntry(MyMusicType.ITEM, R.drawable.icon_mymusic_bar_lastplayed, R.string.my_music_recently_played);
        entries.add(new MyMusicItem());
        entryList = (ListView) rootView.findViewById(R.id.vlist);
        entryAdapter = new MyMusicAdapter(getActivity(), entries);
        entryAdapter.setListener(new MyMusicEntryClickListener(this));
        entryList.setAdapter(entryAdapter);
        refresh();
        return rootView;
    }

    private void addEntry(int type, int icon, int title) {
        MyMusicItem item = new MyMusicItem();
        item.type = type;
        item.icon = icon;
        item.title = getString(title);
        entries.add(item);
    }

    /**
     * Counts the phone's songs, the playlists and the recently played tracks again and shows the
     * rows.
     */
    @Override
    public final void refresh() {
        // Before the view exists, or once the page is detached, there is no adapter or no context,
        // so the call is skipped.
        if (entryAdapter == null || getActivity() == null) {
            return;
        }
        entries.get(ENTRY_PHONE).size = MediaLibrary.countAudioFiles();
        entries.get(ENTRY_PLAYLISTS).size = new MusicFolderDao().getFolderNames().size();
        entries.get(ENTRY_RECENT).size = new LastPlayedDao().getPlayedCount();
        // Search covers the phone's music, so its row copies the phone count read just above; with
        // 120 songs both rows show 120. The USB and server rows get no count here.
        entries.get(ENTRY_SEARCH).size = entries.get(ENTRY_PHONE).size;
        entryAdapter.refreshVisibleItems();
    }

    /**
     * Opens the page of an entry over the content frame; back returns here.
     */
    final void openEntry(int entry) {
        Fragment target;
        if (entry == ENTRY_PHONE) {
            target = new LocalFolderDetailFragment();
        } else if (entry == ENTRY_PLAYLISTS) {
            target = new MyMusicFolderFragment();
        } else if (entry == ENTRY_USB) {
            MusicFolderDetailFragment usb = new MusicFolderDetailFragment();
            // The USB page reads the speaker's USBDiskQueue. TrackClickListener checks this same
            // name to play the disk's own queue instead of a copied list.
            usb.setQueueName("USBDiskQueue");
            usb.setDetailTitle(getString(R.string.my_music_udisk));
            target = usb;
        } else if (entry == ENTRY_SERVERS) {
            target = new FolderPlayingFragment();
        } else if (entry == ENTRY_RECENT) {
            RecentlyPlayedFragment recent = new RecentlyPlayedFragment();
            recent.setTitle(getString(R.string.my_music_recently_played));
            recent.loadRecent();
            target = recent;
        } else if (entry == ENTRY_SEARCH) {
            target = new MusicSearchFragment();
        } else {
            // Spacer rows and any unknown number, such as -1, open nothing.
            return;
        }
        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, target, true);
    }
}
