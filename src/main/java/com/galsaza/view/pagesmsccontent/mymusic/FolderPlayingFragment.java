/*
 * Lists the media servers held by SyncManager's server adapter, and through DeviceClickListener
 * opens a tapped one. onCreateView inflates the layout only once and keeps it in rootView. On
 * later calls it detaches the kept view from its old parent and reuses it. It then runs initViews,
 * bindListeners and applyBackground in that order. initViews copies the server adapter's items
 * into a new list each time the view is created, so the rows reflect the servers known at that
 * moment. The title is saved under detailTitle and read back in onCreate.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.view.pagesmsccontent.mymusic.detail.BackClickListener;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.MediaServerAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.SyncManager;
import com.galsaza.utils.ViewUtils;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.ArrayList;
import java.util.List;

public final class FolderPlayingFragment extends BaseMusicFragment {
    /**
     * Kept across onCreateView calls so the same view tree is reused; initViews and
     * applyBackground read it and need it non-null.
     */
    private View rootView;
    String title;
    ListView listView;
    Button moreButton;
    MediaServerAdapter adapter;
    private ImageView selectLine;
    TextView titleView;
    Handler handler;
    /**
     * Set in onCreate; applyBackground writes the title only when this is true.
     */
    private boolean hasCreated;
    private Resources resources;

    public FolderPlayingFragment() {
        super();
        this.title = "";
        this.selectLine = null;
        this.titleView = null;
        this.handler = new Handler();
        this.hasCreated = false;
        this.resources = null;
    }

    /**
     * Called after initViews in onCreateView, which sets the resources and titleView read here.
     */
    @Override
    public final void applyBackground() {
        ViewUtils.applyTheme((ViewGroup)this.rootView);
        if(this.hasCreated) {
            this.titleView.setText(this.title.toUpperCase());
        }

        View v0 = this.rootView;
        if(v0 != null) {
            v0 = v0.findViewById(R.id.emtpy_textview);
            if(v0 != null) {
                ((TextView)v0).setTextColor(this.resources.getColor(R.color.white));
            }
        }

        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.selectLine = (ImageView)this.rootView.findViewById(R.id.tv_select_line);
        this.listView = (ListView)this.rootView.findViewById(R.id.vlist);
        this.titleView = (TextView)this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (Button)this.rootView.findViewById(R.id.vmore);
        this.moreButton.setBackgroundResource(R.drawable.select_icon_refresh_dev);
        this.moreButton.setVisibility(View.INVISIBLE);
        this.selectLine.setVisibility(View.VISIBLE);
        this.adapter = new MediaServerAdapter(this.getActivity());
        this.listView.setAdapter(this.adapter);
        // Items are added to a new list rather than passed as the adapter itself, so later server
        // changes only show when the view is built again.
        ArrayAdapter v0 = SyncManager.getInstance().getServerAdapter();
        List v1 = new ArrayList();
        int v2;
        for(v2 = 0; v2 < v0.getCount(); ++v2) {
            v1.add(v0.getItem(v2));
        }

        this.adapter.setDevices(v1);
    }

    @Override
    public final void bindListeners() {
        this.listView.setLongClickable(false);
        this.setupListView(this.listView);
        this.rootView.findViewById(R.id.vback).setOnClickListener(new BackClickListener(this));
        this.listView.setOnItemClickListener(new DeviceClickListener(this));
    }

    @Override
    public final void onCreate(Bundle arg2) {
        super.onCreate(arg2);
        Log.v("vfrag", this.getClass().getSimpleName() + ",onCreate ,savedInstanceState=" + arg2);
        this.hasCreated = true;
        if(arg2 != null) {
            this.title = arg2.getString("detailTitle");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater arg8, ViewGroup arg9, Bundle arg10) {
        Log.v("vfrag", this.getClass().getSimpleName() + ",onCreateView");
        if(this.rootView == null) {
            this.rootView = arg8.inflate(R.layout.frag_music_folder_playing_details, null);
        }
        else if(this.rootView.getParent() != null) {
            ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
        }

        // Order matters: bindListeners uses listView from initViews, and applyBackground uses
        // resources and titleView from it.
        this.initViews();
        this.bindListeners();
        this.applyBackground();
        return this.rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle arg2) {
        super.onSaveInstanceState(arg2);
        // Lets onCreate restore title when the fragment is recreated.
        arg2.putString("detailTitle", this.title);
    }
}
