/*
 * Shows the singers of one music source as a playable list. The list is loaded through
 * ResultParser.fetchSingers with a SingerLoadCallback, which hides the loading indicator and posts
 * results back through the fragment's handler. Unlike the album list, nothing at all happens when
 * there is no list view. setItem, onCreate and onCreateView only delegate to the base class.
 */
package com.galsaza.view.pagesmsccontent.browse.singers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.action.ListResultListener;
import com.galsaza.action.ResultParser;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.PlayableListFragment;

import java.util.List;

/**
 * 歌手
 */
public final class SingerListFragment extends PlayableListFragment {

    final ListResultListener singerCallback = new SingerLoadCallback(this);

    @Override
    public final void setItem(MusicTrack2 musictrack2, boolean flag, String s){
    	super.setItem(musictrack2, flag, s);
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listView != null){
        	String msg = getActivity().getString(com.galsaza.OPURES.R.string.pleasewait);
        	WAApplication.instance.showLoading(getActivity(), true, msg);
            ResultParser.fetchSingers(sourceId, singerCallback);
        }
    }

    // Lets the load callbacks reach the inherited view toggle
    final void showView(View view) {
        setViewVisible(view, true);
    }

    @Override
    public final void onDataLoaded(int id, List<MusicTrack2> musicTrack2List) {
        showPage(musicTrack2List, id);
        setHeaderVisible(false);
        finishLoading();
        setBackVisible(true);
        // The play control is shown only when the entry at index id has a non-blank playUri, so id
        // must be a valid index into a non-null list. For example, a playUri made only of spaces
        // trims to length 0 and hides the control.
        if (musicTrack2List.get(id).playUri != null
                && musicTrack2List.get(id).playUri.trim().length() > 0){
            setPlayVisible(true);
        }else{
        	setPlayVisible(false);
        }
        bindListView(listView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
