/*
 * Shows featured posts in a ListView built in code rather than from a layout. onCreateView builds
 * the list only once and keeps it in rootView, so a recreated view reuses it. onActivityCreated
 * then fills it: mode 2 with items set shows those items. Every other case fetches posts through
 * FeaturedPostsCallback, which stores and lists them.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.rhapsody.adapter.PostListAdapter;

import java.util.List;

/**
 * The featured page's list of posts: the newest posts (mode 1), or the posts it was given (mode
 * 2); a post opens its page.
 */
public final class FeaturedListFragment extends RhapsodyFragment {
	List<Playlist2> items = null;
	int mode = 1;
	PostListAdapter adapter = null;

	public void setItems(List<Playlist2> items) {
		this.items = items;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			ListView list = new ListView(getActivity());
			adapter = new PostListAdapter(this);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new FeaturedItemClickListener(this));
			list.setBackgroundColor(Color.parseColor("#2a2a2a"));
			rootView = list;
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Mode 2 without items, as after setMode(2) alone, still fetches the posts.
		if (mode == 2 && items != null) {
			adapter.setItems(items);
		} else {
			MusicApi.fetchPosts(new FeaturedPostsCallback(this));
		}
	}
}
