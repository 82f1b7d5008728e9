/*
 * Runs once a folder's songs are ready, hiding the loading indicator, handing the fragment's
 * current tab and an indexed form of its specialSongs list to the adapter, redrawing the list,
 * ending the load-more state and then showing or hiding the empty view.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.app.WAApplication;
import com.galsaza.localmusic.MusicFolderAdapter;

import java.util.List;

final class ListRefreshRunnable implements Runnable
{
    ListRefreshRunnable(LocalFolderDetailFragment paramLocalFolderDetailFragment, MusicFolderAdapter paramMusicFolderAdapter) {
        fragment = paramLocalFolderDetailFragment;
        adapter = paramMusicFolderAdapter;
    }

    public final void run() {
    	WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        List localList = fragment.specialSongs;
        adapter.setCurrentTab(fragment.currentTab);
        // The adapter gets the fragment's indexed list built from specialSongs, not the raw list
        // itself.
        adapter.setItems(fragment.buildIndexedList(localList));
        adapter.notifyDataSetChanged();
        adapter.setLoading(false);
        fragment.refreshLayout.loadmoreCompleted();
        // A null list and an empty list both show the empty view.
        if ((localList != null) && (localList.size() > 0))
        	fragment.hideEmpty();
        else
        	fragment.showEmpty();
    }

    final MusicFolderAdapter adapter;
    final LocalFolderDetailFragment fragment;
}
