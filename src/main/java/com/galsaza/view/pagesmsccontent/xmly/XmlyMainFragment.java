/*
 * Top-level page that lists the categories. onActivityCreated requests them through
 * XmlyApi.getCategories when an active callback is present, and MainLoadCallback fills the
 * FolderAdapter built in initView. Without an active callback only the empty view shows. Tapping a
 * row opens an XmlyClassifyFragment for it, and the search icon opens SongListFragment.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.xmly.adapter.FolderAdapter;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

/**
 * 喜马拉雅FM
 */
public final class XmlyMainFragment extends BaseContentFragment {
	private TextView title = null;
	private Button backButton = null;
	private ImageView moreButton = null;
	private Resources resources = null;
	/**
	 * Created in initView and read by ItemClickListener and MainLoadCallback.
	 */
	FolderAdapter adapter = null;
    /**
     * The handler.
     */
    Handler handler = new Handler();

	XmlyCallback loadCallback = new MainLoadCallback(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without an active callback no request is made, and the page stays on the empty view.
		if(WAApplication.instance.getActiveCallback() == null){
			setEmptyVisible(true);
			return;
		}
		// MainLoadCallback hides this loading dialog on both success and failure.
		WAApplication.instance.showLoading(this.getActivity(), true, this.getString(R.string.pleasewait));
		XmlyApi.getCategories(loadCallback);
	}

	@Override
	public void initView()
	{
		resources = WAApplication.instance.getResources();
		title = (TextView)rootView.findViewById(R.id.vtitle);
		backButton = (Button)rootView.findViewById(R.id.vback);
		moreButton = (ImageView)rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
		title.setText(WAApplication.instance.getResources().getString(R.string.title_ximalaya).toUpperCase());
		View view = rootView;
		String emptyMessage = WAApplication.instance.getResources().getString(R.string.txt_label_nothing);
		if (view != null) {
			View emptyView = view.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				TextView emptyText = (TextView) emptyView;
				if (emptyMessage != null) {
					emptyText.setText(emptyMessage);
				}
			}
		}
		// Hidden at first; MainLoadCallback decides once the categories arrive.
		setEmptyVisible(false);
		setupListView(rootView);
		
		adapter = new FolderAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.frag_menu_xmly_main;
	}
	
	@Override
	public void bindListeners()
	{
		bindBackClick(backButton);
		

		refreshLayout.setOnRefreshListener(new RefreshListener(this));


        listView.setOnItemClickListener(new ItemClickListener(this));
        
        moreButton.setOnClickListener(new OpenSearchListener(this));
	}

    @Override
    public void applyTheme()
    {
        // Refresh is enabled here rather than in onActivityCreated. RefreshListener only
        // acknowledges the pulls and loads nothing.
        setRefreshEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        com.galsaza.utils.ActivityCleaner.release(getActivity());
    }

	@Override
	public void onPause()
	{
		super.onPause();
		
		 // adapter stays null until initView runs, so no cancel is made before then.
		 if(adapter!=null){
	    		ImageLoader2.cancelPending();
	    	}
	}

	public boolean handleBack() {
		return false;
	}

}
