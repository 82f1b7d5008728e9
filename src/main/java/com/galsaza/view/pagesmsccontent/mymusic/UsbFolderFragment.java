/*
 * Lists songs from a USB disk and plays them through the playback service's USB disk queue. The
 * root view is kept when the view is recreated, but each time the adapter is rebuilt and the
 * listeners are bound again. Taps and more-button actions go through UsbDiskQueueListener and
 * UsbFolderItemListener, which call the package-private helpers here. The track list is kept
 * across recreation in the saved instance state, and a fragment-hide menu event posts a redraw of
 * the list.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.SongListAdapter2;
import com.galsaza.adapter.ViewMode;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.service.PlaybackService;
import com.galsaza.utils.ViewUtils;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;

/**
 * USB音乐列表
 * 
 */
public final class UsbFolderFragment extends BaseMusicFragment {

	View rootView;
	ListView listView;
	SongListAdapter2 adapter;
	TextView titleView = null;

	List<MusicTrack2> trackList = null;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is reused. If it is still attached to its old parent it is removed
		// first, because a view cannot be added to a second parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_music_folder_playing_details, null);
		} else {
			if (rootView.getParent() != null) {
				ViewGroup parent = (ViewGroup) rootView.getParent();
				parent.removeView(rootView);
			}
		}
		// This runs for a reused view too, so a new SongListAdapter2 replaces the old one each
		// time.
		initViews();
		bindListeners();
		ViewUtils.adjustLayout((ViewGroup) rootView);
		return rootView;
	}

	/**
	 * Plays the USB disk's songs from index, as the speaker's own USB disk queue.
	 */
	final void playTracks(List<MusicTrack2> tracks, int index) {
		PlaybackService.sendQueueCommand("USBDiskQueue", index);
	}

	final void refreshPlayState() {
		adapter.notifyDataSetChanged();
	}

	final void setFooterVisible(boolean shown) {
		BottomPlayFragment.setFooterVisible(shown);
	}

	final void setMoreButtonVisible(boolean shown) {
		// Shown selects single mode and hidden selects multi mode; initViews starts the adapter in
		// multi mode.
		adapter.setMoreButtonMode(shown ? ViewMode.MODE_SINGLE : ViewMode.MODE_MULTI);
	}

	final void bindListView(ListView list) {
		list.setAdapter(adapter);
	}

	// 展开底部播放面板
	void expandPlayerPanel() {
		FragmentActivity activity = getActivity();
		// Only a MusicContentPagersActivity host has the bottom panel. In any other activity, or
		// when the fragment is detached, nothing happens.
		if (activity != null && activity instanceof MusicContentPagersActivity) {
			BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
		}
	}

	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();
		listView = (ListView) rootView.findViewById(R.id.vlist);
		// The new adapter has no tracks until onActivityCreated hands it a restored list.
		adapter = new SongListAdapter2(getActivity());
		adapter.setMoreButtonMode(ViewMode.MODE_MULTI);
		listView.setAdapter(adapter);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		titleView.setText(getString(R.string.my_music_udisk).toUpperCase());
	}

	@Override
	public final void bindListeners() {
		rootView.findViewById(R.id.vback).setOnClickListener(new BackClickListener(this));
		adapter.setMoreListener(new UsbFolderItemListener(this));
		adapter.setItemListener(new UsbDiskQueueListener(this));
	}

	@Override
	public final void removeCurrentItem() {
		super.removeCurrentItem();
		// Uses the selectedItem kept by the base class: after the base handling, the row at its
		// position is dropped from the adapter's list and the view is redrawn.
		adapter.getTracks().remove(selectedItem.position);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public final void applyBackground() {
		ViewUtils.adjustLayout((ViewGroup) rootView);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// trackList is non-null only when onCreate restored it from a saved state.
		if (trackList != null) {
			adapter.setTracks(trackList);
			adapter.notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Reads back the list stored under the same key in onSaveInstanceState.
			trackList = (List<MusicTrack2>) savedInstanceState.getSerializable("trackList");
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cast needs the list's runtime class to be Serializable; a null list is stored as
		// null.
		outState.putSerializable("trackList", (Serializable) trackList);
	}

	/**
	 * Posts list redraws to the looper of the thread that created the fragment.
	 */
	Handler handler = new Handler();
	
	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data != null) {
			if (data instanceof MenuEvent) {
				MenuEvent event = (MenuEvent) data;
				// Only TYPE_FRAGMENT_HIDE events trigger a redraw here; the base class has already
				// seen every event.
				if(event.getType().equals(MenuEventType.TYPE_FRAGMENT_HIDE)) {
					if(handler != null) {
						handler.post(new RefreshListTask(this));
					}
				}
			}
		}
	}
	
	/**
	 * Set in initViews.
	 */
	private Resources resources = null;
}
