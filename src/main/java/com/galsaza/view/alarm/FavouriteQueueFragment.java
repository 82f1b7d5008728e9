/*
 * Lets the user choose one track from the favourites collection as the alarm sound. onCreateView
 * builds the view once, then initViews loads the tracks from AlbumDao into an AlarmListAdapter and
 * bindListeners attaches the handlers. FavouriteItemClickListener writes selected and the tracks'
 * checked flags, and FavouriteConfirmListener reads selected when moreButton is pressed.
 */
package com.galsaza.view.alarm;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.alarm.adapter.AlarmListAdapter;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

import java.util.List;

public final class FavouriteQueueFragment extends BaseMusicFragment {
    View rootView;
    View headerView = null;
    ListView list;
    ImageView imageViewH = null;
    ImageView imageViewI = null;
    ImageView imageViewJ = null;
    String title = "";
    TextView titleView;
    Button backButton;
    TextView moreButton;
    RelativeLayout emptyLayout;
    Handler handler = new Handler();
    AlarmListAdapter adapter;
    /**
     * Can be null if the DAO returns none; initViews treats null the same as an empty list.
     */
    List<MusicTrack2> favourites;
    /**
     * The one chosen track, null until a row is tapped.
     */
    MusicTrack2 selected;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_alarm_favorite, null);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // initViews must run before bindListeners, because the listeners are attached to list,
        // backButton and moreButton, which initViews assigns.
        this.initViews();
        this.bindListeners();
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void onPageHidden() {
    }

    @Override
    public final void initViews() {
        this.list = (ListView) rootView.findViewById(R.id.vlist1);
        this.titleView = (TextView) rootView.findViewById(R.id.vtitle1);
        this.backButton = (Button) rootView.findViewById(R.id.vback1);
        this.moreButton = (TextView) rootView.findViewById(R.id.vmore1);
        this.title = getString(R.string.title_favourite);
        this.titleView.setText(this.title.toUpperCase());
        // moreButton is shown because FavouriteConfirmListener hangs on it as the confirm action.
        this.moreButton.setVisibility(View.VISIBLE);
        if (rootView != null) {
            View emptyView = rootView.findViewById(R.id.emtpy_textview);
            if (emptyView != null) {
                ((TextView) emptyView).setText(R.string.empty_place_holder);
            }
        }
        this.emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emtpy_layout);
        this.adapter = new AlarmListAdapter(getActivity());
        this.list.setAdapter(this.adapter);
        AlbumDao dao = new AlbumDao();
        // initViews runs on every onCreateView, so the tracks are re-read even when the cached
        // rootView is reused, and selected is not reset here.
        this.favourites = dao.getNonTuneInStationSongs("@Favorite5_@_2_@_0Default");
        this.adapter.setAlarms(this.favourites);
        // The empty layout is shown for null or zero tracks. Otherwise it is made INVISIBLE, which
        // keeps its space in the layout, rather than GONE.
        if (this.favourites == null || this.favourites.size() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.emptyLayout.setVisibility(View.INVISIBLE);
        }
        rootView.findViewById(R.id.vheader1).setBackgroundColor(getResources().getColor(R.color.bg_theme));
        rootView.findViewById(R.id.vcontent1).setBackgroundColor(getResources().getColor(R.color.white));
    }

    public final boolean isScrollable() {
        return false;
    }

    @Override
    public final void bindListeners() {
        rootView.setOnTouchListener(new FavouriteTouchListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.moreButton.setOnClickListener(new FavouriteConfirmListener(this));
        this.list.setOnItemClickListener(new FavouriteItemClickListener(this));
    }
}
