/*
 * Shows one category in two tabs, its genres (mode 0) and its anchors (mode 1), through a single
 * FolderItemAdapter whose mode and list are swapped as the tabs change. The package-private fields
 * are the shared state that the listener and callback classes in this package read and write: the
 * two item lists, mode, the loading flag and the anchor paging values. The fragment lifecycle sets
 * the order: initView finds the views and builds the adapter, and bindListeners attaches the
 * listeners. onActivityCreated then seeds the genre list and starts the first genre request.
 * selectedItem must be assigned before the fragment is shown.
 */
package com.galsaza.view.pagesmsccontent.xmly;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.action.xmly.XmlyCallback;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.app.WAApplication;
import com.galsaza.xmly.adapter.FolderItemAdapter;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜马拉雅FM
 */
public final class XmlyClassifyFragment extends BaseContentFragment {
    private TextView title = null;
    private Button backButton = null;
    private ImageView moreButton = null;
    private LinearLayout vAllhost = null;

    /**
     * The category chosen on the main page; its title heads the page and its id is sent with every
     * genre and anchor request.
     */
    XmlyItem selectedItem = null;

    /**
     * A single in-flight guard shared by genre and anchor requests. It is set before a request is
     * sent and cleared by both callbacks on success and on failure.
     */
    boolean loading = false;

    private RadioGroup radioGroup = null;
    RadioButton songRadio = null;
    RadioButton albumRadio = null;

    /**
     * 0 shows genreItems and 1 shows anchorItems. GenreLoadCallback checks it so that a late
     * anchor reply does not redraw the genre tab.
     */
    int mode = 0;
    FolderItemAdapter adapter;
    /**
     * Grows only by appending; onActivityCreated puts the "all" entry first, so the fetched genre
     * rows follow it.
     */
    List<XmlyItem> genreItems = new ArrayList<>();
    /**
     * Filled page by page by GenreLoadCallback; nothing in this package clears it.
     */
    List<XmlyItem> anchorItems = new ArrayList<>();

    private boolean hasMoreGenres = false;
    boolean hasMoreAnchors = false;

    private int genrePage = 1;
    /**
     * Anchor page number, starting at 1. It only goes up when the last anchor response had items,
     * and goes back when a load-more fails.
     */
    int page = 1;

    /**
     * The handler.
     */
    Handler handler = new Handler();
    /**
     * Created in initView. cancelPending is a static call, and this field only gates whether it is
     * made.
     */
    ImageLoader2 imageLoader = null;

    private Resources resources = null;

    private XmlyItem allItem = new XmlyItem();

    /**
     * genreCallback handles replies to XmlyApi.getAnchors and fills anchorItems, while
     * anchorCallback handles XmlyApi.getGenres and fills genreItems.
     */
    XmlyCallback genreCallback = new GenreLoadCallback(this);
    XmlyCallback anchorCallback = new AnchorLoadCallback(this);

    @Override
    public void onPause() {
        super.onPause();

        if (imageLoader != null) {
            // Pending image requests are dropped when the page leaves the foreground.
            ImageLoader2.cancelPending();
        }
    }

    @Override
    public void initView() {
        resources = WAApplication.instance.getResources();
        title = (TextView) rootView.findViewById(R.id.vtitle);
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (ImageView) rootView.findViewById(R.id.vmore);
        vAllhost = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
        vAllhost.setVisibility(View.VISIBLE);

        moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
        moreButton.setVisibility(View.VISIBLE);

        radioGroup = (RadioGroup) rootView.findViewById(R.id.vradio_group);
        songRadio = (RadioButton) rootView.findViewById(R.id.radio_song);
        albumRadio = (RadioButton) rootView.findViewById(R.id.radio_album);
        songRadio.setText(WAApplication.instance.getResources().getString(R.string.txt_xmly_genre));
        albumRadio.setText(WAApplication.instance.getResources().getString(R.string.txt_xmly_anchor));

        // selectedItem and its title must be non-null here.
        title.setText(selectedItem.title.toUpperCase());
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
        setEmptyVisible(false);

        // Created before the adapter, so the adapter receives it through setImageLoader.
        imageLoader = new ImageLoader2(this.getActivity());
        setupListView(rootView);

        adapter = new FolderItemAdapter(getActivity());
        adapter.setListener(new ClassifyItemSelectListener(this));
        adapter.setImageLoader(imageLoader);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_menu_xmly_classify;
    }

    @Override
    public void bindListeners() {
        moreButton.setOnClickListener(new OpenSearchClickListener(this));
        backButton.setOnClickListener(new ClassifyBackListener(this));

        refreshLayout.setOnRefreshListener(new ClassifyRefreshListener(this));

        listView.setOnScrollListener(new ClassifyScrollListener(this));

        radioGroup.setOnCheckedChangeListener(new ClassifyCheckedListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes this fragment from the MenuManager and AlarmConfigStore observers, so their
        // changes are not delivered to it.
        MenuManager.getInstance().deleteObserver(this);
        AlarmConfigStore.getInstance().deleteObserver(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The callbacks call this again only after a failed load while their list is empty.
        setRefreshEnabled(true);

        if (allItem == null) {
            allItem = new XmlyItem();
        }

        // The added first row reuses the category id and is flagged isAll. Because it is added
        // before loadGenres, genreItems is never empty after this point.
        allItem.id = selectedItem.id;
        allItem.title = WAApplication.instance.getResources().getString(R.string.txt_xmly_genre_all);
        allItem.isAll = true;
        genreItems.add(allItem);

        loadGenres();
    }

    final void loadGenres() {
        // Returns without effect while another genre or anchor request is pending, so a tab switch
        // during the first load sends no second request.
        if (loading) return;
        loading = true;
        if (imageLoader != null) {
            ImageLoader2.cancelPending();
        }
        WAApplication.instance.showLoading(this.getActivity(), true, this.getString(R.string.pleasewait));
        // Replies go to anchorCallback, which appends them to genreItems.
        XmlyApi.getGenres(selectedItem.id, anchorCallback);
    }

    @Override
    public void applyTheme() {
        // Uses the resources fetched in initView, so this must run after initView.
        vAllhost.setBackgroundColor(resources.getColor(R.color.content_bg));
        radioGroup.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

    public boolean handleBack() {
        return false;
    }

}
