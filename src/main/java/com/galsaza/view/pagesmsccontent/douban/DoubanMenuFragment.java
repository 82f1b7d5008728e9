/*
 * Douban menu screen that shows the signed-in user and a grouped list of items. onCreate sets
 * resources and the ImageLoader2 that the adapter uses. onCreateView inflates and binds the views,
 * then wires listeners and applies the theme. onActivityCreated shows a loading indicator,
 * schedules DismissLoadingRunnable and starts DoubanAccountFetcher with DoubanFetchHandler. On
 * success that handler posts UpdateUserRunnable, which fills userNameView, userIcon and
 * listAdapter. entry must be set beforehand by OpenMenuRunnable or setEntry, because
 * UpdateUserRunnable reads it.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.douban.DoubanAccountFetcher;
import com.galsaza.action.douban.DoubanFetchCallback;
import com.galsaza.action.douban.DoubanListAdapter;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.Observable;

public final class DoubanMenuFragment extends BaseContentFragment
{

	@Override
	public void initListeners()
    {
        backButton.setOnClickListener(new DoubanBackClickListener(this));
        loginLayout.setOnClickListener(new DoubanLoginClickListener(this));
        // These listeners are fields on the adapter, so initViews must have created listAdapter
        // before this runs.
        listAdapter.itemClickListener = new ItemClickListener(this);
        listAdapter.entrySelectListener = new EntrySelectListener(this);
    }

	@Override
	public void applyTheme() {
		// resources is set in onCreate, which runs before onCreateView, so it is ready here.
		userNameView.setTextColor(resources.getColor(R.color.white));
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	@Override
	public void initViews()
	{
		loginLayout = (LinearLayout)rootView.findViewById(R.id.vlayoutSignIn);
		backButton = (Button)rootView.findViewById(R.id.vback);
		titleView = (TextView)rootView.findViewById(R.id.vtitle);
		userIcon = (ImageView)rootView.findViewById(R.id.vUserIcon);
		userNameView = (TextView)rootView.findViewById(R.id.vtv_curr_user);
		listView = (ListView)rootView.findViewById(R.id.vlist);
		titleView.setText(getString(R.string.title_douban).toUpperCase());
		loginLayout.setVisibility(View.VISIBLE);
	    // imageLoader comes from onCreate, which the fragment lifecycle runs before onCreateView,
	    // so the adapter receives a non-null loader.
	    listAdapter = new DoubanListAdapter(getActivity());
	    listAdapter.setImageLoader(imageLoader);
	    listView.setAdapter(listAdapter);
	}

	String userName;
	String userAvatar;
	TextView userNameView;
	ImageView userIcon;
	Button backButton;
	private LinearLayout loginLayout;
	ListView listView;
	DoubanListAdapter listAdapter;
	View rootView;
	ImageLoader2 imageLoader;
	org.teleal.cling.support.c.a.a.d.b entry;
	TextView titleView;
	Handler handler;
	String entryId;
	private Resources resources;
	/**
	 * Made once in the constructor and reused for every fetch; being final, it always refers to
	 * this fragment's DoubanFetchHandler.
	 */
	final DoubanFetchCallback callback;
	
	public DoubanMenuFragment()
	{
		titleView = null;
		entry = null;
		entryId = null;
		loginLayout = null;
		userIcon = null;
		userNameView = null;
		
	        // Bound to the constructing thread's looper; it carries the delayed dismiss, the user
	        // update and the adapter refresh posts.
	        handler = new Handler();
	        // userName and userAvatar start empty rather than null; EntrySelectListener overwrites
	        // both.
	        userName = "";
	        userAvatar = "";
	        resources = null;
	        callback = new DoubanFetchHandler(this);
	    }

    public final void setEntry(org.teleal.cling.support.c.a.a.d.b b)
    {
        entry = b;
    }
    
	public void onActivityCreated(Bundle bundle)
	{
	    super.onActivityCreated(bundle);
        WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
	    // 25000 ms fallback: if the fetch never answers, DismissLoadingRunnable calls showLoading
	    // with false. DoubanFetchHandler cancels it by clearing the handler when a result arrives.
	    handler.postDelayed(new DismissLoadingRunnable(this), 25000L);
	    (new DoubanAccountFetcher()).fetch(callback);
	}

	public void onCreate(Bundle bundle)
	{
	    super.onCreate(bundle);
	    resources = WAApplication.instance.getResources();
	    imageLoader = new ImageLoader2(getActivity());
	    // Images for this screen are requested at 200 by 200.
	    imageLoader.setImageSize(200, 200);
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
	    // Unlike the login fragment, this screen inflates its layout anew on every call and
	    // rebuilds all views and the adapter.
	    rootView = layoutinflater.inflate(R.layout.frag_menu_douban, null);
	    initViews();
	    initListeners();
	    applyTheme();
	    return rootView;
	}

	public void onPause()
	{
	    super.onPause();
	    ImageLoader2.pause();
	    ImageLoader2.pause();
	}

	public void update(Observable observable, Object obj)
	{
	    super.update(observable, obj);
	    // Only a TYPE_FRAGMENT_HIDE MenuEvent triggers a refresh, and it goes through
	    // PostRefreshRunnable, so notifyDataSetChanged runs two handler turns later.
	    if ((obj instanceof MenuEvent) && ((MenuEvent)obj).getType() == MenuEventType.TYPE_FRAGMENT_HIDE && handler != null)
	        handler.post(new PostRefreshRunnable(this));
	    
    }
}
