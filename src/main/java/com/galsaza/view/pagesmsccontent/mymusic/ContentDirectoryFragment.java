/*
 * Shows the contents of one container on a media server device as a song list. initViews builds
 * the list and a new adapter. If a device and the application's upnpService are both present, it
 * picks the container and passes a new BrowseCallback through upnpService's b().a(...): the root,
 * with id "0", when no folder item was set, otherwise the folder item's own container. With no
 * container it ends loading and shows the empty view. The static helpers let the callback,
 * runnables and click listener end loading, post the done step and expand the play panel. device,
 * folder item and title must be set before the views are built, as both click listeners do.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.SongListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DetailItem;
import com.galsaza.utils.ViewUtils;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.Observable;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ab;
import org.teleal.cling.support.model.container.Container;

public final class ContentDirectoryFragment extends BaseMusicFragment {
    /**
     * Server whose content is listed; when it is null, initViews builds the list but starts no
     * browse.
     */
    Device device;
    SongListAdapter contentAdapter;
    ListView listView;
    Button moreButton;
    /**
     * Shown upper-cased in titleView by applyBackground, only once onCreate has run; onCreate
     * restores it from the detailTitle key of a saved state.
     */
    String title;
    private ImageView selectLine;
    TextView titleView;
    /**
     * Set in onCreate; applyBackground writes the title only when this is true.
     */
    private boolean hasCreated;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment.
     */
    Handler handler;
    /**
     * Built in onCreate and handed to the adapter in initViews, so onCreate has to run first.
     */
    ImageLoader2 imageLoader;
    /**
     * Null means the server root is browsed; otherwise its container is browsed.
     */
    private DetailItem folderItem;
    private Resources resources;
    AdapterView.OnItemClickListener itemClickListener;

    public ContentDirectoryFragment() {
        super();
        this.title = "";
        this.selectLine = null;
        this.titleView = null;
        this.hasCreated = false;
        this.handler = new Handler();
        this.folderItem = null;
        this.resources = null;
        this.itemClickListener = new ContentItemClickListener(this);
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.fragmentView.findViewById(R.id.vTabLayout).setVisibility(View.GONE);
        this.selectLine = (ImageView)this.fragmentView.findViewById(R.id.tv_select_line);
        this.listView = (ListView)this.fragmentView.findViewById(R.id.vlist);
        this.titleView = (TextView)this.fragmentView.findViewById(R.id.vtitle);
        this.moreButton = (Button)this.fragmentView.findViewById(R.id.vmore);
        this.moreButton.setBackgroundResource(R.drawable.select_icon_refresh_dev);
        this.moreButton.setVisibility(View.INVISIBLE);
        this.selectLine.setVisibility(View.VISIBLE);
        // A new adapter on each initViews call, so rows from an earlier view are dropped.
        this.contentAdapter = new SongListAdapter(this.getActivity());
        this.listView.setAdapter(this.contentAdapter);
        this.contentAdapter.setImageLoader(this.imageLoader);
        View v0 = this.fragmentView;
        if(v0 != null) {
            v0 = v0.findViewById(R.id.emtpy_textview);
            if(v0 != null) {
                ((TextView)v0).setText(R.string.xmly_search_empty);
            }
        }

        DetailItem v3 = this.folderItem;
        if(this.device != null) {
            Service v0_1 = this.device.a(new ab("ContentDirectory"));
            AndroidUpnpService v2 = WAApplication.instance.upnpService;
            if(v2 != null) {
                Container v1_1;
                if(v3 == null) {
                    // Without a folder item, browse the server's root container.
                    v1_1 = new Container();
                    v1_1.a("0");
                    // With no service or no h() value the container becomes null, so the empty
                    // view is shown and no browse starts.
                    if(v0_1 != null && v0_1.h() != null) {
                        v1_1.c("Content Directory on " + v0_1.h().o());
                    }
                    else {
                        v1_1 = null;
                    }
                }
                else {
                    v1_1 = v3.getContainer();
                }

                // Null here means either the root case above failed or the folder item held no
                // container; loading ends at once.
                if(v1_1 == null) {
                    this.setLoadComplete(true);
                    this.showEmptyView(this.fragmentView, true);
                }
                else {
                    // Loading is marked incomplete before the browse starts; finishLoading, called
                    // from BrowseResultRunnable, marks it complete again.
                    this.setLoadComplete(false);
                    v2.b().a(new BrowseCallback(this, v0_1, v1_1));
                }
            }
        }
    }

    @Override
    public final void applyBackground() {
        // Needs initViews to have run first, since resources and titleView are set there and read
        // here.
        ViewUtils.applyTheme((ViewGroup)this.fragmentView);
        if(this.hasCreated) {
            this.titleView.setText(this.title.toUpperCase());
        }

        View v0 = this.fragmentView;
        if(v0 != null) {
            v0 = v0.findViewById(R.id.emtpy_textview);
            if(v0 != null) {
                ((TextView)v0).setTextColor(this.resources.getColor(R.color.white));
            }
        }

        this.fragmentView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    /**
     * Posts BrowseDoneRunnable instead of running it, so it runs after the current message on the
     * handler's thread.
     */
    static void postBrowseFinished(ContentDirectoryFragment arg0) {
        arg0.handler.post(new BrowseDoneRunnable(arg0));
    }

    /**
     * Does nothing when the fragment is detached or hosted by some other activity type.
     */
    static void expandPlayPanel(ContentDirectoryFragment arg0) {
        FragmentActivity v0 = arg0.getActivity();
        if(v0 != null && v0 instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded(((MusicContentPagersActivity)v0), true);
        }
    }

    static void finishLoading(ContentDirectoryFragment arg0) {
        arg0.setLoadComplete(true);
    }

    /**
     * Same step as finishLoading, taken on the failure path.
     */
    static void onBrowseFailed(ContentDirectoryFragment arg0) {
        arg0.setLoadComplete(true);
    }

    /**
     * Has to be called before initViews, which reads folderItem once to choose the container.
     */
    public final void setFolderItem(DetailItem arg1) {
        this.folderItem = arg1;
    }

    @Override
    public final void bindListeners() {
        this.listView.setLongClickable(false);
        this.setupListView(this.listView);
        this.fragmentView.findViewById(R.id.vback).setOnClickListener(new BackClickListener(this));
        this.listView.setOnItemClickListener(this.itemClickListener);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.frag_music_folder_playing_details;
    }

    @Override
    public final void onCreate(Bundle arg2) {
        super.onCreate(arg2);
        Log.v("vfrag", this.getClass().getSimpleName() + ",onCreate ,savedInstanceState=" + arg2);
        this.hasCreated = true;
        if(arg2 != null) {
            this.title = arg2.getString("detailTitle");
        }

        // Built here because it needs the activity; initViews later gives it to the adapter.
        this.imageLoader = new ImageLoader2(this.getActivity());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops image loading through the static ImageLoader2.cancelAll whenever the fragment
        // pauses.
        ImageLoader2.cancelAll();
    }

    @Override
    public final void update(Observable arg1, Object arg2) {
        super.update(arg1, arg2);
    }
}
