/*
 * Shows the tracks of one album given through setAlbum, which must be called before the view is
 * built because initView, loadTracks and the header image all read album. onActivityCreated sends
 * the first page request. AlbumTracksCallback then appends the results to tracks and rebinds
 * adapter, while the loading flag allows only one request at a time. The header buttons, list taps
 * and scrolling are handled by small listener classes that call back into package-private members
 * such as togglePlay, presetAlbum and loadVisibleImages. Playback and preset requests carry the
 * album id and the current page.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.xmly.adapter.TrackListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.PresetItem;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import app.AppConfig;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 喜马拉雅某个专辑的内容列表
 *
 */
public final class AlbumTracksFragment extends BaseContentFragment
{
	/**
	 * Created with the fragment and used to post PlayStatusTask, PlayStateIconTask and ReloadTask
	 * so they run after the current work finishes.
	 */
	Handler handler = new Handler();

	/**
	 * True from loadTracks until either AlbumTracksCallback method clears it; while it is true,
	 * further loadTracks calls do nothing.
	 */
	boolean loading = false;

	private TextView titleView = null;
	private Button backButton = null;
	private ImageView moreButton = null;

	XmlyItem album = null;

	private ImageView headerImage;
	private Button presetButton;
	Button playButton;

	/**
	 * Holds only the items converted from XmlyItem that had a playUrl. Pages are appended.
	 */
	List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();

	boolean hasMore = false;
	/**
	 * Sent to XmlyApi.loadTracksPage and also written into the preset and playback URLs.
	 */
	int page = 1;
	int headerHeight;
	int headerWidth;

	/**
	 * Created in initView, so it is null before the view exists; the callback checks it before
	 * use.
	 */
	TrackListAdapter adapter = null;

	ImageLoader2 imageLoader = null;

	private Resources resources = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.frag_menu_xmly_anchor_detail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// init image loader
		headerLoader = new ImageLoader2(getActivity());
		// Header images are requested at full screen width and two fifths of that width in height,
		// for example 1080 by 432 pixels, which matches the header view size set in initView.
		headerLoader.setSize(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5);
	}

	private ImageLoader2 headerLoader;
	/**
	 * Field initializers run at construction, so this listener and tracksCallback already exist
	 * when initView and loadTracks use them.
	 */
	AbsListView.OnScrollListener scrollListener = new PlayerScrollListener(this);

	@Override
	public void initView()
	{
		resources = WAApplication.instance.getResources();

		// Inflated without a parent; its size comes from the explicit AbsListView.LayoutParams on
		// the next line.
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.frag_menu_content_ttpod_viewheader, null);
		header.setLayoutParams(new AbsListView.LayoutParams(WAApplication.instance.screenWidth, WAApplication.instance.screenWidth * 2 / 5));

		headerImage = (ImageView) header.findViewById(R.id.vcontent_header_img);
		presetButton = (Button) header.findViewById(R.id.vpreset);
		playButton = (Button) header.findViewById(R.id.vplay);

		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		backButton = (Button) rootView.findViewById(R.id.vback);
		moreButton = (ImageView) rootView.findViewById(R.id.vmore);

		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
		// album must already be set; a null album or title throws here.
		titleView.setText(album.title.toUpperCase());

		View view = rootView;
		String emptyString = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);
		if (view != null)
		{
			View tv = view.findViewById(R.id.emtpy_textview);
			if (tv != null)
			{
				if (emptyString != null)
				{
					((TextView) tv).setText(emptyString);
				}
			}
		}

		setupViews(rootView);

		adapter = new TrackListAdapter(getActivity());
		adapter.setMoreListener(new PlayClickListener(this));
		adapter.setItemListener(new OnLoadedListener(this));

		imageLoader = new ImageLoader2(getActivity());
		adapter.setImageLoader(imageLoader);

		// The header is added before setAdapter, which older platform versions require for header
		// views. Because the header takes list position 0, data indices are one less than list
		// positions.
		listView.addHeaderView(header);
		listView.setOnScrollListener(scrollListener);
		listView.setAdapter(adapter);

		setEmptyVisible(false);
	}

	public boolean isHeaderEnabled()
	{
		return true;
	}

	@Override
	public void bindListeners()
	{
		moreButton.setOnClickListener(new PlayerOpenClickListener(this));
		backButton.setOnClickListener(new PlayerCloseClickListener(this));

		refreshLayout.setOnRefreshListener(new PlayerRefreshListener(this));
		presetButton.setOnClickListener(new PlayerBackClickListener(this));
		playButton.setOnClickListener(new PlayerMoreClickListener(this));
	}

	@Override
	public void updateView()
	{
		if (AppConfig.edtPassword == true)
		{
			presetButton.setVisibility(View.GONE);
		}
		else
		{
			presetButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The refreshing state is shown before the first page request goes out.
		setRefreshing(true);

		loadTracks();

		// 显示专辑封面
		ImageDisplayer listener = new ImageLoaderListener(this);
		// ImageLoaderListener shows the default banner until the cover arrives, then displays the
		// cover blurred.
		headerLoader.load(album.coverUrl, headerImage, R.drawable.global_banner, listener);
	}

	XmlyCallback tracksCallback = new AlbumTracksCallback(this);

	/**
	 * 在页面暂停的时候,停止所有图片加载
	 */
	@Override
	public void onPause()
	{
		super.onPause();

		if (imageLoader != null)
		{
			imageLoader.cancelAll();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * 加载一页曲目
	 */
	final void loadTracks()
	{
		// Calls made while a request is pending are dropped; only AlbumTracksCallback clears the
		// flag.
		if (!loading)
		{
			loading = true;

			if (imageLoader != null)
			{
				imageLoader.cancelAll();
			}

			WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
			// The current page value is read here, so paging code must update page before calling
			// loadTracks.
			XmlyApi.loadTracksPage(album.id, page, tracksCallback);
		}
	}

	void cancelImageLoading()
	{
		if (imageLoader != null)
		{
			imageLoader.cancelAll();
		}
	}

	/**
	 * 把当前专辑保存为预置
	 */
	void presetAlbum()
	{
		// Nothing happens unless the adapter exists and holds at least one track.
		if (adapter != null)
		{
			List<MusicTrack2> list = adapter.getTracks();
			if (list != null && list.size() > 0)
			{
				PresetItem preset = new PresetItem();
				// The preset stores a listing URL built from the album id, a fixed page size of 50
				// and the current page, together with the tracks already shown.
				String url = String
						.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
								album.id, "YOUR_APP_ID", 50, page);
				preset.activity = getActivity();
				preset.parentView = rootView;
				preset.id = 0L;
				preset.url = url;
				preset.title = album.title;
				preset.page = page;
				preset.type = 1;
				preset.coverUrl = album.coverUrl;
				preset.tracks = list;
				preset.name = album.title + PresetItem.nameSuffix();
				preset.source = "Ximalaya";
				preset.isLocal = false;
				showPresetDialog(preset);
			}
		}
	}

	/**
	 * 当前曲目在本专辑中时切换播放状态,否则从头播放本专辑
	 */
	void togglePlay()
	{
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null)
		{
			PlayerStatus status = deviceItem.playerStatus;
			// If a track in this list is the active device's current one, the button toggles play
			// and pause; otherwise the whole list starts playing from index 0.
			if (containsCurrentTrack())
			{
				// STOPPED and PAUSED_PLAYBACK both lead to play and PLAYING leads to pause; any
				// other state string is written back unchanged and the icon task is still posted.
				String state = status.getPlayState();
				if (state.equals("STOPPED"))
				{
					WAApplication.instance.getPlayerController().play();
					state = "PLAYING";
				}
				else if (state.equals("PLAYING"))
				{
					WAApplication.instance.getPlayerController().pause();
					state = "PAUSED_PLAYBACK";
				}
				else if (state.equals("PAUSED_PLAYBACK"))
				{
					WAApplication.instance.getPlayerController().play();
					state = "PLAYING";
				}
				// The local status and icon change at once, without waiting for the device to
				// report its new state.
				status.setPlayState(state);
				if (handler != null)
				{
					handler.post(new PlayStateIconTask(this, state));
				}
			}
			else
			{
				a_2 request = new a_2();
				request.b = album.title;
				request.c = "Ximalaya";
				request.d = String
						.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
								album.id, "YOUR_APP_ID", 50, page);
				request.j = false;
				// Playback starts at index 0 with every track the adapter currently holds.
				PlaybackService.play(request, adapter.getTracks(), 0);
				FragmentActivity activity = getActivity();
				// The bottom panel is expanded only inside MusicContentPagersActivity; in any
				// other activity playback starts without it.
				if (activity != null && activity instanceof MusicContentPagersActivity)
				{
					BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
				}
			}
		}
	}

	void loadVisibleImages(int firstVisible, int lastVisible)
	{
		List<MusicTrack2> list = adapter.getTracks();
		if (imageLoader != null)
		{
			// 列表有头部视图,数据位置比列表位置少一
			int end = lastVisible - 1;
			int child = 0;
			// Example: firstVisible 3 and lastVisible 7 give end 6, so list indices 2 to 5 are
			// loaded into child views 0 to 3; getChildAt counts only the rows on screen.
			for (int position = firstVisible - 1; position < end; position++)
			{
				View childAt = listView.getChildAt(child);
				if (childAt != null)
				{
					ImageView icon = (ImageView) childAt.findViewById(R.id.vicon);
					if (icon != null)
					{
						imageLoader.loadImage(list.get(position), icon, adapter.getDefaultIconRes(), null);
					}
				}
				child++;
			}
		}
	}

	/**
	 * Lets the listener classes update the play icon through the handler instead of directly.
	 */
	void postPlayState(String state)
	{
		if (handler != null)
		{
			handler.post(new PlayStateIconTask(this, state));
		}
	}

	void refreshList()
	{
		TrackListAdapter a = adapter;
		if (a != null)
		{
			a.notifyDataSetChanged();
		}
	}

	/**
	 * 需要显示的专辑
	 */
	public void setAlbum(XmlyItem a)
	{
		this.album = a;
	}

	@Override
	public void update(Observable observable, Object data)
	{
		super.update(observable, data);

		if (data instanceof MenuEvent)
		{
			if (((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE)
			{
				// Hiding a fragment queues ReloadTask on the handler rather than running it inside
				// the observer notification.
				handler.post(new ReloadTask(this));
			}
		}
	}

	/**
	 * Matches by title, album name and artist of the player's current entry, not by track id, so
	 * any track sharing all three counts as current; returns false when there is no active device.
	 */
	final boolean containsCurrentTrack()
	{
		boolean ret = false;

		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null)
		{
			PlayerStatus status = deviceItem.playerStatus;

			List<MusicTrack2> tracks = adapter.getTracks();
			for (int i = 0; i < tracks.size(); i++)
			{
				MusicTrack2 a = tracks.get(i);
				if (status.currentAlbum.title.equals(a.title) && status.currentAlbum.albumName.equals(a.albumName) && status.currentAlbum.artist.equals(a.artist))
				{
					ret = true;
					break;
				}
			}
		}

		return ret;
	}
}
