/*
 * Base fragment for content pages. It configures a shared image loader and observes five model
 * singletons, registering in onCreate and removing itself in onDestroy; update is left empty for
 * subclasses. Playback requests go to PlaybackService through MapResultCallback or
 * MapResultCallbackSecond, which post each outcome onto uiHandler. A PlayRequest popup runs
 * showPopup, then showPopupAndLoad, then PlayServiceCallback, then ShowPopupTask, with ReloadTask
 * as the 10 second loading fallback; these steps share pendingItem and popup. The many one-line
 * methods are alternate names that pass straight to setupListView, finishRefresh, finishLoad or
 * setRefreshEnabled.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galsaza.OPURES.R;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.config.ConfigManager;
import com.galsaza.model.device.status.DeviceStatusManager;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.model.music.status.MusicStatusManager;
import com.galsaza.service.PlaybackService;
import com.galsaza.service.callback.ServiceCallback;
import com.galsaza.view.dlg.TextFormatter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import org.teleal.cling.support.c.a.d.b;

public class BaseContentFragment extends SongOptionsFragment implements Observer
{
	/**
	 * Built anew by each showPopup variant. ShowPopupTask later fills it with the returned list
	 * and shows it.
	 */
	TextFormatter popup;
	public Resources resources = null;
	/**
	 * The request whose popup is loading. Each showPopup variant stores it first, so a null
	 * request clears it. ReloadTask, PlayServiceCallback and ShowPopupTask read its activity and
	 * rootView.
	 */
	PlayRequest pendingItem = null;

	public final void startTimeout()
	{
	    FragmentActivity activity = getActivity();
		if (activity != null)
		{
			if (activity instanceof MusicContentPagersActivity)
			{
				MusicContentPagersActivity ac = (MusicContentPagersActivity) activity;
				// Each call makes a fresh Timer. TimeoutTask runs on that timer's own thread after
				// 8000 ms, not on the UI thread.
				Timer timer = new Timer();
				timer.schedule(new TimeoutTask(ac), 8000l);
			}
		}
	}

	// Refreshes the timestamp suffix of the pending queue name.
	static void updateQueueName(BaseContentFragment fragment)
	{
		// Requires pendingItem to be set. If the name splits on "_#~" into exactly two parts, the
		// suffix is renewed only when it is 19 characters long and holds both '-' and ':'. Any
		// other split count appends a timestamp when the source is named, is neither Pandora nor
		// Douban, and the name lacks '-' or ':'. For example, "Mix" from source "Local" becomes
		// "Mix" plus the timestamp, while the same name from Pandora stays as it is.
		if (!TextUtils.isEmpty(fragment.pendingItem.queueName))
		{
			String[] parts = fragment.pendingItem.queueName.split("_#~");
			if (parts.length == 2)
			{
				if (parts[1].length() == 19 && parts[1].indexOf("-") != -1 && parts[1].indexOf(":") != -1)
				{
					fragment.pendingItem.queueName = parts[0] + PlayRequest.getTimestamp();
				}
			}
			else if (!TextUtils.isEmpty(fragment.pendingItem.sourceName) && !fragment.pendingItem.sourceName.equals("Pandora")
					&& !fragment.pendingItem.sourceName.equals("Douban")
					&& (fragment.pendingItem.queueName.indexOf("-") == -1 || fragment.pendingItem.queueName.indexOf(":") == -1))
			{
				fragment.pendingItem.queueName = fragment.pendingItem.queueName + PlayRequest.getTimestamp();
			}
		}
	}

    /**
     * Library singleton shared by every page. The constructor below configures it each time a
     * fragment is built.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    protected ImageLoadingListener imageLoadingListener;
    public DisplayImageOptions displayOptions;
	public BaseContentFragment()
	{
		// The memory cache is 2 * 1024 * 1024 = 2,097,152 bytes. The disc cache is 50 MB, capped
		// at 100 files.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				WAApplication.instance).memoryCache(
				new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(
				2 * 1024 * 1024).discCacheSize(50 * 1024 * 1024)
				.discCacheFileCount(100).build();
		imageLoader.init(config);
		imageLoadingListener = new ImageLoadingHelper();
		// The three placeholder getters are virtual and called from this constructor. A subclass
		// override therefore runs before that subclass's own fields are initialised, so it must
		// return a constant resource. RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(getLoadingImageRes())
				.showImageForEmptyUri(getEmptyImageRes())
				.showImageOnFail(getFailImageRes()).cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Attached while the page has its activity; the options menu of SongOptionsFragment asks it.
	 */
	public boolean isAttached()
	{
		return getActivity() != null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Each registration here has a matching deleteObserver in onDestroy. Observable ignores a
		// second add of the same observer.
		MenuManager.getInstance().addObserver(this);
		AlarmConfigStore.getInstance().addObserver(this);
		MusicStatusManager.getInstance().addObserver(this);
		ConfigManager.getInstance().addObserver(this);
		DeviceStatusManager.getInstance().addObserver(this);
		resources = WAApplication.instance.getResources();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		MenuManager.getInstance().deleteObserver(this);
		AlarmConfigStore.getInstance().deleteObserver(this);
		MusicStatusManager.getInstance().deleteObserver(this);
		ConfigManager.getInstance().deleteObserver(this);
		DeviceStatusManager.getInstance().deleteObserver(this);
		getActivity();
		// loadingTasks is static, so this clears the pending image tasks of every page, not just
		// this one.
		ImageLoadingHelper.loadingTasks.clear();
	}

	/**
	 * Does nothing here; subclasses override it to react to the five observed models.
	 */
	@Override
	public void update(Observable observable, Object data)
	{

	}

	protected final void bindBackClick(View back)
	{
		// Uses this package's BackClickListener, built with the fragment.
		back.setOnClickListener(new BackClickListener(this));
	}

	public void showEmptyView(View view, boolean shown)
	{
		// A null view, or a layout without R.id.emtpy_layout, is ignored.
		if (view != null)
		{
			View e = view.findViewById(R.id.emtpy_layout);
			if (e != null)
			{
				if (shown)
				{
					e.setVisibility(View.VISIBLE);
				}
				else
				{
					e.setVisibility(View.GONE);
				}
			}
		}
	}

	protected final void bindScrollListener(final ListView list)
	{
		list.setOnScrollListener(new ListScrollListener(this, list));
	}

	public void showPopup(PlayRequest req)
	{
		pendingItem = req;
		// A null request stores null and returns, leaving any earlier popup object in place.
		if (pendingItem != null)
		{
			popup = new TextFormatter(pendingItem.activity);
			popup.setTitle(pendingItem.title);
			popup.setActionListener(new PopupActionListener(this));
			showPopupAndLoad();
		}
	}

	public final void playList(org.teleal.cling.support.c.a.d.b node, List<org.teleal.cling.support.c.a.b.b> uris, int startIndex, ServiceCallback one)
	{
		// Wraps the caller's callback so that onSuccess and onError reach it through uiHandler.
		PlaybackService.playList(node, uris, startIndex, new MapResultCallback(this, one));
	}

	public final void playQueue(b node, List<MusicTrack2> items, List<org.teleal.cling.support.c.a.b.b> uris, ServiceCallback one)
	{
		// Same as playList but for a queue, using the Second variants of the callback and result
		// tasks.
		PlaybackService.playQueue(node, items, uris, new MapResultCallbackSecond(this, one));
	}

	public void setEmptyVisible(boolean shown)
	{
		// rootView comes from the superclass; while it is null, showEmptyView does nothing.
		showEmptyView(rootView, shown);
	}

	/**
	 * The loading state that list pages set as they start and finish loading: the layouts hold no
	 * loading view of their own, so it is the loading dialog (showLoadingDialog, finishLoad).
	 */
	public void setLoadingVisible(boolean shown)
	{
		if (shown)
		{
			showLoadingDialog();
		}
		else
		{
			finishLoad();
		}
	}

	/**
	 * The song options menu's play next (1), add to playlist (4) and add to queue (5) rows shown
	 * or hidden, and the hook a page's view setup ends in; under the names the iHeartRadio pages use.
	 */
	public final void setShowNextPlay(boolean shown)
	{
		// Skipped while detached. The indices used here and below assume optionItems holds at
		// least six rows.
		if (isAttached())
		{
			optionItems.get(1).visible = shown;
		}
	}

	public final void setShowAddToPlaylist(boolean shown)
	{
		if (isAttached())
		{
			optionItems.get(4).visible = shown;
		}
	}

	public final void setShowAddToQueue(boolean shown)
	{
		if (isAttached())
		{
			optionItems.get(5).visible = shown;
		}
	}

	protected void onInitView(View view)
	{
	}

	/**
	 * A list page's pull-to-refresh layout (R.id.refresh_view) and its list (R.id.content_view),
	 * looked up by setupListView, which the pages call under several names.
	 */
	public PullToRefreshLayout refreshLayout = null;
	public PullToRefreshLayout pullLayout = null;
	public PullableListView listView = null;
	public PullableListView baseListView = null;

	public void setupListView(View root)
	{
		// Either lookup yields null when the layout lacks that id; finishRefresh and
		// setRefreshEnabled then do nothing.
		refreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		// The alias fields hold the same two objects as refreshLayout and listView.
		pullLayout = refreshLayout;
		listView = (PullableListView) root.findViewById(R.id.content_view);
		baseListView = listView;
	}

	/**
	 * This method and the four after it are further names for setupListView.
	 */
	public void initRootView(View root)
	{
		setupListView(root);
	}

	public void initRootViews(View root)
	{
		setupListView(root);
	}

	public void initContentViews(View root)
	{
		setupListView(root);
	}

	public void initPullToRefresh(View root)
	{
		setupListView(root);
	}

	public void setupViews(View root)
	{
		setupListView(root);
	}

	/** Ends the list's pull-to-refresh and load-more; the pages call it under the names below. */
	public void finishRefresh()
	{
		// Completes the refresh and the load-more state together, so whichever gesture started the
		// load ends. Before setupListView this does nothing.
		if (refreshLayout != null)
		{
			refreshLayout.refreshCompleted();
			refreshLayout.loadmoreCompleted();
		}
	}

	public void stopLoadMore()
	{
		finishRefresh();
	}

	public void stopRefreshing()
	{
		finishRefresh();
	}

	public void completeRefresh()
	{
		finishRefresh();
	}

	public void finishLoadMore()
	{
		finishRefresh();
	}

	/**
	 * startRequest and beginListUpdate end any refresh in progress; they do not start one.
	 */
	public void startRequest()
	{
		finishRefresh();
	}

	public void beginListUpdate()
	{
		finishRefresh();
	}

	/** Hides the loading dialog that a list page's request showed, under the names the pages use. */
	public void finishLoad()
	{
		// Passing false with null text to showLoading hides the dialog.
		WAApplication.instance.showLoading(getActivity(), false, null);
	}

	public void finishRequest()
	{
		finishLoad();
	}

	public void endRequest()
	{
		finishLoad();
	}

	public void endListUpdate()
	{
		finishLoad();
	}

	/**
	 * Whether the list may be pulled to refresh or to load more, under the names the list pages
	 * set it by (their callers turn it on after a load, so that an empty result can be pulled again).
	 */
	public void setRefreshEnabled(boolean enabled)
	{
		if (refreshLayout != null)
		{
			// All four aliases below map to this single switch, so load-more cannot be enabled
			// apart from refresh.
			refreshLayout.setEnabled(enabled);
		}
	}

	public void setLoadMoreEnabled(boolean enabled)
	{
		setRefreshEnabled(enabled);
	}

	public void setRefreshing(boolean enabled)
	{
		setRefreshEnabled(enabled);
	}

	public void setLoading(boolean enabled)
	{
		setRefreshEnabled(enabled);
	}

	public void setRequesting(boolean enabled)
	{
		setRefreshEnabled(enabled);
	}

	/**
	 * The presets popup under the name the list pages use for their preset button.
	 */
	public void addToPreset(PlayRequest req)
	{
		showPopup(req);
	}

	public void showPresetDialog(PlayRequest req)
	{
		showPopup(req);
	}

	/**
	 * Same steps as showPopup and showPopupForEdit.
	 */
	public void showPopupForAdd(PlayRequest req)
	{
		pendingItem = req;
		if (pendingItem != null)
		{
			popup = new TextFormatter(pendingItem.activity);
			popup.setTitle(pendingItem.title);
			popup.setActionListener(new PopupActionListener(this));
			showPopupAndLoad();
		}
	}

	protected int getLoadingImageRes()
	{
		// The same banner serves as the loading, empty-URI and failure placeholder; subclasses
		// override these getters.
		return R.drawable.global_banner;
	}

	protected int getEmptyImageRes()
	{
		return R.drawable.global_banner;
	}

	protected int getFailImageRes()
	{
		return R.drawable.global_banner;
	}

	public final void showLoadingDialog()
	{
		WAApplication.instance.showLoading(getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
		// Hides the dialog after 5000 ms even if no finishLoad arrives. The task is not cancelled,
		// so an earlier finishLoad just leads to a second hide.
		uiHandler.postDelayed(new HideLoadingTask(this), 5000);
	}

	public void showPopupForEdit(PlayRequest playRequest)
	{
		pendingItem = playRequest;
		if (pendingItem != null)
		{
			popup = new TextFormatter(pendingItem.activity);
			popup.setTitle(pendingItem.title);
			popup.setActionListener(new PopupActionListener(this));
			showPopupAndLoad();
		}
	}

	void showPopupAndLoad()
	{
		// Uses pendingItem's activity rather than getActivity(). It also reads resources, which
		// onCreate sets, so onCreate must have run.
		WAApplication.instance.showLoading(pendingItem.activity, true, resources.getString(R.string.pleasewait));
		// ReloadTask hides the dialog after 10000 ms if no play result arrives.
		// PlayServiceCallback cancels it by clearing every uiHandler task.
		uiHandler.postDelayed(new ReloadTask(this), 10000);
		// The result of this registration drives ShowPopupTask, which fills popup with the
		// returned list and shows it.
		PlaybackService.registerCallback(new PlayServiceCallback(this));
		popup.setOnDismissListener(new PopupDismissListener(this));
	}

}
