/*
 * Shows a list of presets while an alarm is being set up. onCreateView inflates the layout only on
 * its first call and reuses it afterwards, and it runs initViews and bindListeners on every call.
 * initViews sets up the header and an empty AlarmListAdapter, shows a please-wait indicator, and
 * posts a runnable on the handler for ten seconds later. It then asks PlaybackService to load the
 * song list through a SongListCallback. That callback and every listener are built with this
 * fragment, so they share its package-visible fields.
 */
package com.galsaza.view.alarm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.alarm.adapter.AlarmListAdapter;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.List;

import app.AppConfig;

import org.teleal.cling.support.c.a.b.b;

/**
 * 闹钟预置列表Fragment
 */
public final  class AlarmFavoriteFragment extends BaseMusicFragment {
	
	
	/** 根视图 . */
	View rootView;
	/** 标题文本 . */
	TextView titleView;
	/** 按钮 . */
	Button backButton;

	/** 列表框. */
	ListView listView;
	
	/** 更多按钮. */
	TextView moreButton;
	RelativeLayout	emptyLayout;
	List<MusicTrack2> alarms;
	AlarmListAdapter adapter;
	MusicTrack2 selectedAlarm;
	List<b> rates;
	Activity activity;
	Context context;
	Handler handler;
	
	View placeholderView = null;
	
	ImageView leftIcon = null;
	ImageView rightIcon = null;
	ImageView moreIcon = null;
	
	String title = "";

	/**
	 * Instantiates a new alarm favorite fragment.
	 */
	public AlarmFavoriteFragment() {
		// A Handler created without a Looper argument binds to the looper of the thread that
		// constructs the fragment.
		handler = new Handler();
	}

	/* (non-Javadoc)
	 * @see com.galsaza.view.pagesmsccontent.BaseMusicFragment#initViews()
	 */
	@Override
	public void initViews() {
		// The lookups need rootView to be inflated already, so initViews must only run after
		// onCreateView has set it.
		listView = (ListView) rootView.findViewById(R.id.vlist1);
		titleView = (TextView) rootView.findViewById(R.id.vtitle1);			
		backButton = (Button) rootView.findViewById(R.id.vback1);			
		moreButton = (TextView) rootView.findViewById(R.id.vmore1);
		
		title = getString(R.string.title_preset);
		// Only the displayed text is upper-cased, and the title field keeps the resource string as
		// loaded.
		titleView.setText(title.toUpperCase());
		moreButton.setVisibility(View.VISIBLE);
		
		if (rootView != null) {
			View emptyView = rootView.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				((TextView) emptyView).setText(R.string.empty_place_holder);
			}
		}	
		
		emptyLayout = (RelativeLayout)rootView.findViewById(R.id.emtpy_layout);
		
		// A new, empty adapter is made on every call, so a reused rootView starts with an empty
		// list each time its view is recreated.
		adapter = new AlarmListAdapter(this.getActivity());
		listView.setAdapter(adapter);
		
		// This relies on activity having been stored in onCreate, which the fragment lifecycle
		// runs before onCreateView.
		WAApplication.instance.showLoading(activity, true, activity.getString(R.string.pleasewait));
		// The delay is 10 * 1000 ms, which is ten seconds. It is posted before the load starts, so
		// the timer begins as the indicator appears.
		handler.postDelayed(new HideLoadingRunnable(this), 10 * 1000); 
		// The result goes to SongListCallback, which holds this fragment.
		PlaybackService.loadSongList(WAApplication.instance.deviceInfo, new SongListCallback(this));
		
		// The empty-state layout stays hidden while the list is loading.
		emptyLayout.setVisibility(View.INVISIBLE);
		
		// When AppConfig.retryHandler is set, the header gets the theme colour and the content
		// area turns white.
		if (AppConfig.retryHandler) {
			rootView.findViewById(R.id.vheader1).setBackgroundColor(getResources().getColor(R.color.bg_theme));
			rootView.findViewById(R.id.vcontent1).setBackgroundColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * This returns false, so the fragment never handles a back press itself.
	 */
	public boolean isBackHandled() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.galsaza.view.pagesmsccontent.BaseMusicFragment#bindListeners()
	 */
	@Override
	public void bindListeners() {		
		
		// New listener objects are made on every call, so a reused rootView gets fresh listeners
		// that replace the earlier ones.
		rootView.setOnTouchListener(new RootTouchListener(this));		
		backButton.setOnClickListener(new BackClickListener(this));
		moreButton.setOnClickListener(new PresetConfirmClickListener(this));
		listView.setOnItemClickListener(new PresetItemClickListener(this));
		
	}
	
	/**
	 * Nothing happens here, because list content comes only from the song-list load started in
	 * initViews.
	 */
	@Override
	public void refresh() {		
	}
	
	
	
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both are stored once, when the fragment is created, and initViews later uses activity
		// for the loading indicator.
		context = this.getContext();
		activity = this.getActivity();
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView lasts across view recreation. It is inflated with a null parent, so no layout
		// params from the container are applied.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_alarm_favorite, null);
			
		} else {
			// A View can have only one parent. A reused view still attached to its old container
			// must be removed before the framework adds it again, or adding it throws
			// IllegalStateException.
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}
		
		// These run even when rootView is reused, so the views are looked up again and the load
		// starts again each time.
		initViews();
		
		bindListeners();
		
		return rootView;
	}

}
