package com.galsaza.view.pagesmsccontent.mymusic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.LastPlayedDao;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.LocalFolderDetailFragment;
import com.galsaza.view.pagesmsccontent.mymusic.callbacks.MusicSearchFragment;

import org.almenex.MediaLibrary;

import java.util.ArrayList;

/**
 * "My music", the menu's entry to the music of the phone: lists the phone's songs, the recently
 * played tracks and the search of the phone's music, the first two with their counts, and opens
 * the page of the entry picked. refresh() counts again.
 */
public final class MyMusicFragment extends BaseMusicFragment {
    static final int ENTRY_PHONE = 0;
    static final int ENTRY_RECENT = 1;
    static final int ENTRY_SEARCH = 2;

    ListView entryList = null;
    ArrayAdapter<String> entryAdapter = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_my_music, null);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.title_mymusic).toUpperCase());
        bindBackClick(rootView.findViewById(R.id.vback));
        entryList = (ListView) rootView.findViewById(R.id.vlist);
        entryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        entryList.setAdapter(entryAdapter);
        entryList.setOnItemClickListener(new MyMusicEntryClickListener(this));
        refresh();
        return rootView;
    }

    /**
     * Counts the phone's songs and the recently played tracks again and shows the entries.
     */
    public final void refresh() {
        if (entryAdapter == null || getActivity() == null) {
            return;
        }
        entryAdapter.clear();
        entryAdapter.add(getString(R.string.my_music_phone) + "  " + countText(MediaLibrary.countAudioFiles()));
        entryAdapter.add(getString(R.string.my_music_recently_played) + "  " + countText(new LastPlayedDao().getPlayedCount()));
        entryAdapter.add(getString(R.string.title_search));
        entryAdapter.notifyDataSetChanged();
    }

    private String countText(int count) {
        int format = count > 1 ? R.string.my_music_account_shous : R.string.my_music_account_shou;
        return String.format(getString(format), count);
    }

    /**
     * Opens the page of an entry over the content frame; back returns here.
     */
    final void openEntry(int entry) {
        Fragment target;
        if (entry == ENTRY_PHONE) {
            target = new LocalFolderDetailFragment();
        } else if (entry == ENTRY_RECENT) {
            RecentlyPlayedFragment recent = new RecentlyPlayedFragment();
            recent.setTitle(getString(R.string.my_music_recently_played));
            recent.loadRecent();
            target = recent;
        } else if (entry == ENTRY_SEARCH) {
            target = new MusicSearchFragment();
        } else {
            return;
        }
        FragmentNavigator.addFragment(getActivity(), R.id.vfrag, target, true);
    }
}
