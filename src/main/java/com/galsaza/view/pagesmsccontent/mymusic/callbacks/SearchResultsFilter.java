/*
 * Posted by loadSpecialResults, it hides the loading indicator, keeps only the albums containing
 * the dialog's search text, updates the empty hint and hands the list to the adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

final class SearchResultsFilter implements Runnable {
    final MusicSearchFragment owner;
    final MusicFolderAdapter adapter;

    SearchResultsFilter(MusicSearchFragment owner, MusicFolderAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
        List<MusicTrack2> filteredList = new ArrayList();
        String filterValue = owner.searchDialog.getSearchText();
        // An empty search text gives an empty list rather than all albums. Matching is a
        // case-insensitive substring test: "blue" is found in "kind of blue" at index 8.
        if (!TextUtils.isEmpty(filterValue) && owner.specialResults.size() > 0) {
            for (MusicTrack2 musicTrack2 : owner.specialResults) {
                if (!TextUtils.isEmpty(musicTrack2.album) && musicTrack2.album.toLowerCase().indexOf(filterValue.toLowerCase()) != -1) {
                    filteredList.add(musicTrack2);
                }
            }
        }
        // The unfiltered albums are replaced here, so a later filter works on a fresh load.
        owner.specialResults = filteredList;
        if (filteredList.size() <= 0) {
            owner.emptyHint.setVisibility(View.VISIBLE);
        } else {
            owner.emptyHint.setVisibility(View.INVISIBLE);
        }
        adapter.setMode(owner.tabIndex);
        adapter.setItems(owner.specialResults);
        adapter.notifyDataSetChanged();
        adapter.setScrolling(false);
        owner.refreshLayout.loadmoreCompleted();
    }
}
