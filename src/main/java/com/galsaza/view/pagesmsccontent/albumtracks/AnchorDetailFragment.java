/*
 * Shows the album list of one anchor, given through setAlbum before the view is built. loadTracks
 * requests a page through XmlyApi.loadAlbumTracks, and AnchorTracksCallback appends the returned
 * items to tracks and rebinds the adapter. RefreshListener moves to the next page on load-more
 * while hasMore is true. Tapping an item opens AlbumTracksFragment for that album, and
 * ImageScrollListener loads cover images as items scroll into view.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.xmly.adapter.AnchorDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜马拉雅主播详情页面
 * 主播信息、专辑列表
 *
 */
public final class AnchorDetailFragment extends BaseContentFragment
{
	/**
	 * Used to post DismissLoadingTask 15 seconds after each request.
	 */
	Handler handler = new Handler();
	/**
	 * Set by loadTracks and cleared by AnchorTracksCallback; while it is true, loadTracks does
	 * nothing.
	 */
	boolean loading = false;
	
	private TextView titleView = null;
	private Button backButton = null;
	private ImageView moreButton = null;
	
	private XmlyItem album = null;
	
	/**
	 * Holds every page returned so far; the callback appends to it and ImageScrollListener indexes
	 * into it by list position.
	 */
	List<XmlyItem> tracks = new ArrayList<XmlyItem>();
	boolean hasMore = false;
	/**
	 * The page number sent to XmlyApi, starting at 1. RefreshListener.onLoadMore increments
	 * it.
	 */
	int page = 1;
	
	AnchorDetailAdapter adapter = null;	
	ImageLoader2 imageLoader = null;

	private Resources resources = null;

	@Override
	protected int getLayoutId()
	{
		return R.layout.frag_menu_xmly_anchor_detail;
	}

	@Override
	public void initView()
	{
		resources = WAApplication.instance.getResources();
		
		titleView = (TextView)rootView.findViewById(R.id.vtitle);
		backButton = (Button)rootView.findViewById(R.id.vback);
		moreButton = (ImageView)rootView.findViewById(R.id.vmore);
		
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
		// album must be set before the view is created, or this line throws.
		titleView.setText(album.title.toUpperCase());
		
		View view = rootView;
		String emptyString = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);
		if(view != null)
		{
			View tv = view.findViewById(R.id.emtpy_textview);
			if(tv != null)
			{
				if(emptyString != null)
				{
					((TextView) tv).setText(emptyString);
				}
			}
		}
		
		// The image loader is created before the adapter so it can be handed to it below.
		imageLoader = new ImageLoader2(getActivity());
		setupViews(rootView);
		
		adapter = new AnchorDetailAdapter(getActivity());
		adapter.setListener(new ItemClickListener(this));
		adapter.setImageLoader(imageLoader);
		listView.setAdapter(adapter);
		
		setEmptyVisible(false);
	}

	public boolean isHeaderEnabled()
	{
		return false;
	}

	@Override
	public void bindListeners()
	{
		moreButton.setOnClickListener(new OpenFragmentClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		// No header is added to this list, so ImageScrollListener can use list indexes directly
		// against tracks.
		listView.setOnScrollListener(new ImageScrollListener(this));
	}

	@Override
	public void updateView()
	{
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// The refreshing state is shown before the first request goes out.
		setRefreshing(true);
		
		loadTracks();
	}

	XmlyCallback tracksCallback = new AnchorTracksCallback(this);

	/**
	 * 在页面暂停的时候,停止所有图片加载
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		
		if(imageLoader != null)
		{
			imageLoader.cancelAll();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	
	/**
	 * 加载一页专辑
	 */
	final void loadTracks()
	{
		if(!loading)
		{
			loading = true;
			
			if(imageLoader != null)
			{
				imageLoader.cancelAll();
			}
			
			WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
			// The loading indicator is hidden after 15000 ms even if no callback arrives; the
			// callbacks also hide it, and this task still runs later regardless.
			handler.postDelayed(new DismissLoadingTask(this), 15000);
			// Requests the current page for album.id; the result reaches AnchorTracksCallback.
			XmlyApi.loadAlbumTracks(album.id, page, tracksCallback);
		}
	}
	
	/**
	 * 主播信息
	 */
	public void setAlbum(XmlyItem a)
	{
		this.album = a;
	}

}
