/*
 * Bottom play bar that hosts a sliding-up panel holding a play-control fragment and a content
 * fragment. It keeps the panel state in static fields so that receivers, listeners and static
 * helpers can expand, collapse or check it without an instance. The inflated root view is also
 * static and is reused when the fragment is recreated. onCreate subscribes to EventHub,
 * MenuManager and AlarmConfigStore and registers the panel receiver, and onDestroy undoes each of
 * these. Menu events toggle the empty-click overlay and art events update the shadow image, both
 * through the handler.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.views.view.slideuplayout.SlidingUpPanelLayout;
import com.galsaza.OPURES.R;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.utils.ArtEvent;
import com.galsaza.utils.EventHub;
import com.galsaza.view.pagesmsccenter.PlayControlFragment;

import java.util.Observable;

public class BottomPlayFragment extends BasePlayFragment {
	/**
	 * PanelSlideListener sets this on collapse and expand, and onCreate restores it from the saved
	 * bundle. The receiver and setPanelExpanded read it to skip expanding or collapsing a panel
	 * that is already in that state.
	 */
	public static boolean isPanelCollapsed = true;
	public static boolean panelSlidingFlag = false;
	public static SlidingUpPanelLayout slidingLayout;
	public static boolean memoryMonitorStarted = false;
	public static RelativeLayout footerLayout2;
	static View emptyClickView;
	ImageView shadowImage;
	/**
	 * Static, so a recreated fragment reuses the same inflated tree; ClearFragContainerRunnable
	 * also reaches into it.
	 */
	public static View rootView;
	BroadcastReceiver playerReceiver = new PanelBroadcastReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// A reused root is first detached from its old parent, because a view can have only one
		// parent and attaching it again would throw.
		if (rootView == null)
			rootView = inflater.inflate(
					R.layout.frag_bottom_play_pager_layout,
					null);
		else {
			if (rootView.getParent() != null)
				((ViewGroup) rootView.getParent())
						.removeView(rootView);
		}

		bindViews(rootView);
		initViews();
		setClickListener(new ExpandPanelCallback(this));
		emptyClickView
				.setOnClickListener(new EmptyViewClickListener(this));
		return rootView;
	}

	@Override
	public final void initViews() {
		footerLayout2 = (RelativeLayout) rootView
				.findViewById(R.id.vfooter);
		emptyClickView = rootView
				.findViewById(R.id.iv_empty_click);
		shadowImage = (ImageView) rootView
				.findViewById(R.id.vshadow);
		// The child fragments are created only when the activity's manager doesn't already hold
		// them, so restored ones are kept. commitAllowingStateLoss lets the commit go through even
		// after the state has been saved.
		final FragmentManager fragMgr = getActivity()
				.getSupportFragmentManager();
		Fragment slidingFragment = fragMgr
				.findFragmentById(R.id.vplayctrl);
		Fragment musicContent = fragMgr
				.findFragmentById(R.id.vfrag);
		if (slidingFragment == null) {
			// setSlidingFragmentVisible finds this fragment through the "sliding up" tag.
			slidingFragment = new PlayControlFragment();
			fragMgr.beginTransaction()
					.replace(R.id.vplayctrl,
							slidingFragment,
							"sliding up")
					.commitAllowingStateLoss();
		}

		if (musicContent == null) {
			musicContent = new BottomContentFragment();
			fragMgr.beginTransaction()
					.replace(R.id.vfrag, musicContent)
					.commitAllowingStateLoss();
		}

		slidingLayout = (SlidingUpPanelLayout) rootView
				.findViewById(R.id.sliding_layout);
		slidingLayout.setPanelHeight(0);
		slidingLayout
				.setPanelSlideListener(new PanelSlideListener(
						this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(playerReceiver);
		if (receiverRegistered) {
			// playerReceiver, registered in onCreate, is unregistered above.
			getActivity().unregisterReceiver(
					statusReceiver);
			receiverRegistered = false;
		}

		EventHub.getInstance().deleteObserver(this);
		MenuManager.getInstance().deleteObserver(this);
		AlarmConfigStore.getInstance().deleteObserver(
				this);
	}

	public static void clearFragmentContainer(
			FragmentActivity activity) {
		if (activity != null) {
			activity.runOnUiThread(new ClearFragContainerRunnable());
		}
	}

	/**
	 * Calls expandPanel or collapsePanel only when the static flag shows the panel in the other
	 * state. It then always passes the requested visibility to the play-control fragment, even
	 * when slidingLayout is null.
	 */
	public static void setPanelExpanded(FragmentActivity activity,
			boolean expanded) {
		if (expanded) {
			if (isPanelCollapsed && slidingLayout != null) {
				slidingLayout.expandPanel();
			}

		} else {
			if (!isPanelCollapsed && slidingLayout != null) {
				slidingLayout.collapsePanel();
			}
		}
		setSlidingFragmentVisible(activity, expanded);
	}

	public static void setFooterVisible(boolean visible) {
		if (footerLayout2 != null) {
			if (visible) {
				footerLayout2.setVisibility(View.GONE);
			} else {
				footerLayout2.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Finds the play-control fragment by its "sliding up" tag and passes the visibility on through
	 * setUserVisibleHint.
	 */
	public static void setSlidingFragmentVisible(
			FragmentActivity activity, boolean visible) {
		if (activity != null) {
			Fragment slidingFragment = activity
					.getSupportFragmentManager()
					.findFragmentByTag("sliding up");
			if (slidingFragment != null
					&& slidingFragment instanceof PlayControlFragment) {
				((PlayControlFragment) slidingFragment)
						.setUserVisibleHint(visible);
			}
		}
	}

	@Override
	public final void bindEvents() {
		setClickListener(new ExpandPanelCallback(this));
		emptyClickView
				.setOnClickListener(new EmptyViewClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerStatusReceiver();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag outlives the instance, but a saved bundle still overrides it with the
		// state saved last.
		if (savedInstanceState != null) {
			isPanelCollapsed = savedInstanceState
					.getBoolean("isSlidingUpPanelCollapsed");
		}

		EventHub.getInstance().addObserver(this);
		MenuManager.getInstance().addObserver(this);
		AlarmConfigStore.getInstance().addObserver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("expand slide");
		filter.addAction("expand slide and navigate middle");
		getActivity().registerReceiver(playerReceiver,
				filter);

		// Static flag that is never cleared here, so only the first instance starts the monitor
		// thread.
		if (!memoryMonitorStarted) {
			memoryMonitorStarted = true;
			new MemoryMonitorThread(this).start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		registerStatusReceiver();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isSlidingUpPanelCollapsed",
				isPanelCollapsed);
	}

	/**
	 * Passes the hint on to the content fragment in vfrag, so changes in pager visibility reach it
	 * too.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getActivity() != null) {
			Fragment musicContentFragment = getActivity()
					.getSupportFragmentManager()
					.findFragmentById(R.id.vfrag);
			if (musicContentFragment != null) {
				musicContentFragment
						.setUserVisibleHint(isVisibleToUser);
			}
		}
	}

	/**
	 * The base handling runs first, then menu and art events. Each UI change is posted to the
	 * handler. The menu payload is cast to Boolean, so any other payload type throws
	 * ClassCastException. Only ALBUM_ART art events are acted on.
	 */
	@Override
	public synchronized void update(Observable observable,
			Object data) {
		super.update(observable, data);

		if (data instanceof MenuEvent) {
			MenuEvent menuEvent = (MenuEvent) data;
			if (menuEvent
					.getType()
					.equals(MenuEventType.TYPE_CT_TMPTY_CHANGED)) {
				final boolean visible = ((Boolean) menuEvent
						.getPayload()).booleanValue();
				handler.post(new SetVisibilityRunnable(this, visible));
			}
		} else if (data instanceof ArtEvent) {
			ArtEvent statusEvent = (ArtEvent) data;
			switch (statusEvent.type) {
			case ALBUM_ART:
				handler.post(new AlbumArtRunnable(this, statusEvent));
				break;
			}
		}
	}
}
