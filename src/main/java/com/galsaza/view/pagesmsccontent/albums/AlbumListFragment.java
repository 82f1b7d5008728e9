/*
 * Shows the albums of one music source as a playable list. When the activity is created it shows a
 * please-wait indicator and asks ResultParser.fetchAlbums for the albums of sourceId, passing
 * albumCallback. That callback hides the indicator and posts the list back through the fragment's
 * handler. onDataLoaded then lays out the page for an opened list, always with the play control
 * hidden.
 */
package com.galsaza.view.pagesmsccontent.albums;

import android.os.Bundle;
import android.view.View;

import com.galsaza.action.ListResultListener;
import com.galsaza.action.ResultParser;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.PlayableListFragment;

import java.util.List;

/**
 * 专辑
 */
public final class AlbumListFragment extends PlayableListFragment {
    final ListResultListener albumCallback;

    public AlbumListFragment() {
        albumCallback = new AlbumLoadCallback(this);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a list view only the empty view is shown, and no fetch is started.
        if (listView == null) {
            setViewVisible(emptyView, true);
        }else{
        	String msg = getActivity().getString(com.galsaza.OPURES.R.string.pleasewait);
        	WAApplication.instance.showLoading(getActivity(), true, msg);
            ResultParser.fetchAlbums(sourceId, albumCallback);
        }
    }

    // Lets the load callbacks reach the inherited view toggle
    final void showView(View view) {
        setViewVisible(view, true);
    }

    @Override
    public final void onDataLoaded(int id, List<MusicTrack2> list) {
        showPage(list, id);
        setHeaderVisible(false);
        finishLoading();
        setBackVisible(true);
        setPlayVisible(false);
        bindListView(listView);
    }
}
