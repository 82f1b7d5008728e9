/*
 * Provides a TuneIn search screen. onCreateView inflates the layout once and reuses it, then calls
 * initViews, bindListeners and applyTheme in that order, since the later two use the views, dialog
 * and resources the first one sets. Tapping the search box opens a SearchDialog, and a chosen
 * history entry reaches search, which builds the query URL and hands it to ContentLoader with
 * searchCallback. The static helpers take a fragment and a MediaItem: they either push a
 * TuneInBrowseFragment into the vfrag container or resolve the item through ContentLoader for
 * playback or for TuneInPlayCallback.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.tunein.ContentLoadListener;
import com.galsaza.action.tunein.ContentLoader;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.action.tunein.content.MediaItemAdapter;
import com.galsaza.action.tunein.content.SearchType;
import com.galsaza.action.tunein.content.TuneInConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.SearchDialog;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.ArrayList;
import java.util.List;

public final class TuneInSearchFragment extends BaseContentFragment {

    // header 部分
    /** 返回按钮 */
    Button backButton = null;
    /** 更多按钮 */
    Button moreButton = null;
    /** 顶部Title */
    TextView titleView = null;

    // 搜索区域
    View searchBox = null;

    // 内容区域
    TextView emptyHint = null;

    /**
     * Hidden until the first search runs.
     */
    PTRListView resultList = null;

    MediaItemAdapter resultAdapter;
    SearchDialog searchDialog;
    /**
     * One listener instance serves every search this fragment starts.
     */
    final ContentLoadListener searchCallback = new MenuContentListener(this);

    private Resources resources = null;
    Handler handler = new Handler();
    /**
     * Kept across view recreation so onCreateView can reuse the inflated layout instead of
     * inflating it again.
     */
    View contentView;

    private TextView searchMessage;

    /**
     * Expands the bottom play panel only when the fragment is attached to a
     * MusicContentPagersActivity; otherwise nothing happens.
     */
    static void showPlayView(TuneInSearchFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
        }
    }

    /**
     * Opens a browse page given the item's title and URL.
     */
    static void openItem(TuneInSearchFragment fragment, MediaItem item) {
        TuneInBrowseFragment sectionFragment = new TuneInBrowseFragment();
        sectionFragment.setItemText(item.title);
        sectionFragment.setItemUrl(item.url);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, sectionFragment, true);
    }

    /**
     * Resolution happens in ContentLoader; SearchLoadCallback then plays the resulting track.
     */
    static void playItem(TuneInSearchFragment fragment, MediaItem item) {
        ContentLoader.load(item, new SearchLoadCallback(fragment, item));
    }

    static void openSections(TuneInSearchFragment fragment, MediaItem item) {
        String url = item.url;
        // 没有URL时用text代替
        String title = url == null || url.length() == 0 ? item.title : url;
        // Unlike openItem, this page is put in "show sections" mode and given the item's children
        // up front.
        TuneInBrowseFragment sectionFragment = new TuneInBrowseFragment();
        sectionFragment.setMode("show sections");
        List<MediaItem> list = new ArrayList<>();
        // The children are copied into a new list, so the browse page does not share the item's
        // list.
        list.addAll(item.children);
        sectionFragment.setSections(list);
        sectionFragment.setItemText(item.title);
        sectionFragment.setItemUrl(title);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, sectionFragment, true);
    }

    /**
     * Same resolving as playItem, but the result goes to TuneInPlayCallback (the presets popup).
     */
    static void resolveItem(TuneInSearchFragment fragment, MediaItem item) {
        ContentLoader.load(item, new TuneInPlayCallback(fragment, item));
    }

    @Override
    public void initViews() {
        resources = WAApplication.instance.getResources();

        backButton = (Button)contentView.findViewById(R.id.vback);
        searchBox = contentView.findViewById(R.id.vsearch_box);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        emptyHint = (TextView)contentView.findViewById(R.id.vemptyHint);
        emptyHint.setVisibility(View.GONE);

        moreButton = (Button)contentView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.GONE);

        String title = resources.getString(R.string.Tunein) + " " + resources.getString(R.string.title_search);
        titleView.setText(title.toUpperCase());

        // A new dialog is created on each view creation, each time with the same "tunein_search"
        // key.
        searchDialog = new SearchDialog(this.getActivity(), "tunein_search");

        resultList = (PTRListView)contentView.findViewById(R.id.vlist);
        resultList.setVisibility(View.GONE);

        searchMessage = (TextView)contentView.findViewById(R.id.vsearch_msg);

        // The adapter is told it shows TuneIn search results before it is attached to the list.
        resultAdapter = new MediaItemAdapter(getActivity());
        resultAdapter.setSearchType(SearchType.TUNE_IN);
        resultList.setAdapter(resultAdapter);
    }

    // 文字颜色、背景色设置
    @Override
    public void applyTheme ()
    {
        emptyHint.setTextColor(resources.getColor(R.color.white));
        searchMessage.setTextColor(resources.getColor(R.color.white));
        contentView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    @Override
    public void bindListeners() {
        bindBackClick(backButton);
        searchBox.setOnClickListener(new SearchClickListener2(this));
        searchDialog.setSearchListener(new SearchDialogHandler(this));
        searchDialog.setOnDismissListener(new MenuDismissListener(this));
        // 点击列表
        resultList.setOnItemClickListener(new MenuItemClickListener(this));
        // Item selections from the adapter go to PagerOpenCallback, separately from the row clicks
        // handled by MenuItemClickListener.
        resultAdapter.setItemSelectCallback(new PagerOpenCallback(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_menu_radiotune_search, container, false);
        } else {
            // A View can have only one parent, so a reused layout is removed from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup)contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        initViews();
        bindListeners();
        applyTheme();
        return contentView;
    }

    final void search(String query) {
        // A null or empty query is ignored, leaving the dialog open and the views unchanged.
        if (!TextUtils.isEmpty(query)) {
            // The query is encoded before it is added to the URL.
            String url = TuneInConfig.searchUrl + Uri.encode(query) + "&partnerId=" + TuneInConfig.partnerId;

            searchDialog.dismiss();
            searchMessage.setVisibility(View.GONE);

            // The search hint is replaced by the results list before the request is sent.
            resultList.setVisibility(View.VISIBLE);
            // 开始搜索等待进度条
            WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
            ContentLoader.load(url, searchCallback);
        }
    }

    @Override
    public void onPause() {
        // searchDialog is only assigned in initViews, hence the null check; dismissing here keeps
        // the dialog from outliving the paused screen.
        if (searchDialog != null) {
            searchDialog.dismiss();
        }

        super.onPause();
    }

}
