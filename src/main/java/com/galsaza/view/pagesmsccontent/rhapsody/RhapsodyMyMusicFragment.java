/*
 * Shows the my-music menu: a header with back and search buttons over a pull-to-refresh list
 * filled from R.array.rhapsody_mymusic. onCreateView builds the view once, running initViews
 * before bindListeners because the listeners attach to views that initViews looks up. Button taps
 * go to MyMusicClickListener. Row taps go to MyMusicItemClickListener, which checks bounds against
 * myMusicItems.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.model.rhapsody.MyMusicItem;
import com.galsaza.rhapsody.adapter.MyMusicAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RhapsodyMyMusicFragment extends RhapsodyFragment {
    /**
     * Package-visible so that MyMusicClickListener can tell which button was tapped by comparing
     * views.
     */
    Button backButton = null;
    private TextView titleView = null;
    Button moreButton = null;
    List<MyMusicItem> myMusicItems = null;
    private MyMusicAdapter myMusicAdapter = null;
    /**
     * One listener instance serves both header buttons. It is created with the fragment, before
     * any view exists.
     */
    private View.OnClickListener clickListener = new MyMusicClickListener(this);

    public RhapsodyMyMusicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // The built view is kept across calls. When rootView is already set, it is returned
        // without rebuilding, and no listeners are bound twice.
        if (rootView == null) {
            rootView = layoutinflater.inflate(R.layout.frag_rhapsody_listview, null);
            initViews();
            bindListeners();
            // The colour is set after super.applyBackground, so it is the last background applied.
            super.applyBackground();
            rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }
        return rootView;
    }

    @Override
    public void initViews() {
        rootView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        titleView.setText(resources12.getString(R.string.My_Music).toUpperCase());

        moreButton = (Button) rootView.findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
        ptrListView = (PTRListView) rootView.findViewById(R.id.vlist);
        ptrListView.getRefreshableView().setDividerHeight(0);
        myMusicItems = new ArrayList<MyMusicItem>();

        // Each row stores its index in the array. MyMusicItemClickListener maps those indexes to
        // screens, so row 0 is the first array entry.
        String[] items = resources12.getStringArray(R.array.rhapsody_mymusic);
        int i = 0;
        while (i < items.length) {
            MyMusicItem item = new MyMusicItem();
            item.index = i;
            item.title = items[i];
            myMusicItems.add(item);
            i++;
        }
        myMusicAdapter = new MyMusicAdapter();
        myMusicAdapter.setData(myMusicItems);
        ptrListView.setAdapter(myMusicAdapter);
    }

    @Override
    public void applyBackground() {
        super.applyBackground();
        rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);

        ptrListView.setOnItemClickListener(new MyMusicItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }
}
