/*
 * Fragment that lists ranks, artists or genres in one shared list, chosen by the static tabMode
 * (1, 2, 3). When its activity is created it picks the first tab and calls loadCurrentTab, which
 * shows the loading indicator and asks ChannelLoader for that tab's data. The matching listener
 * then updates the views and posts list updates through the shared handler. Tab changes go through
 * TabCheckedChangeListener and TabSwitchRunnable, which reuse the item lists when they hold data.
 * bindListeners, applyTheme and loadCurrentTab use views and resources set in initViews, so they
 * must run after it.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.ttpod.ArtistLoadListener;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.action.ttpod.GenreLoadListener;
import com.galsaza.action.ttpod.RankLoadListener;
import com.galsaza.adapter.EntranceAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ttpod.artist.ArtistItem;
import com.galsaza.model.ttpod.classify.ClassifyGroup;
import com.galsaza.model.ttpod.rank.EntranceGroup;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class TabEntranceFragment extends BaseContentFragment
{
    /**
     * Static, so every instance shares it; 1 is ranks, 2 artists, 3 genres, and for any other
     * value loadCurrentTab shows the loading indicator but requests nothing.
     */
    public static int tabMode = 0;
    RadioButton artistButton;
    List<ArtistItem> artistItems;
    Button backButton;
    final ArtistLoadListener artistCallback;
    EntranceAdapter adapter;
    /**
     * Created on the thread that builds the fragment and bound to that thread's looper; the load
     * listeners clear it and post list updates through it.
     */
    Handler handler;
    ListView listView;
    TextView emptyLabel;
    RadioButton genreButton;
    List<ClassifyGroup> genreItems;
    final GenreLoadListener genreCallback;
    RadioButton rankButton;
    List<EntranceGroup> rankItems;
    final RankLoadListener rankCallback;
    private Resources resources3;
    private RadioGroup tabGroup;

    public TabEntranceFragment()
    {
        super();
        tabGroup = null;
        backButton = null;
        emptyLabel = null;
        listView = null;
        adapter = null;
        handler = new Handler();
        // The three item lists start empty rather than null, so TabSwitchRunnable sees no data and
        // reloads the tab.
        rankItems = new ArrayList<EntranceGroup>();
        artistItems = new ArrayList<ArtistItem>();
        genreItems = new ArrayList<ClassifyGroup>();
        resources3 = null;
        // Each listener is created once and reused for every load of its tab.
        rankCallback = new RankLoadListenerImpl( this );
        artistCallback = new ArtistLoadListenerImpl( this );
        genreCallback = new GenreLoadListenerImpl( this );
    }

    @Override
    public final void bindListeners()
    {
        backButton.setOnClickListener( new TabBackClickListener( this ) );
        tabGroup.setOnCheckedChangeListener( new TabCheckedChangeListener( this ) );
        listView.setOnItemClickListener( new TabItemClickListener( this ) );
        adapter.listener = new TrackClickListener( this );
    }
    

    final void loadCurrentTab()
    {
        // When the application has no active callback, nothing is requested and only the empty
        // label shows.
        if ( WAApplication.instance.getActiveCallback() == null )
        {
            emptyLabel.setVisibility(View.VISIBLE);
        } else
        {
            emptyLabel.setVisibility(View.GONE);
            // Each load listener hides this indicator again on both success and error.
            WAApplication.instance.showLoading(getActivity(), true, resources3.getString( R.string.pleasewait ) );
            if ( tabMode == 1 )
            {
                ChannelLoader.loadRanks( rankCallback );
                return;
            }
            if ( tabMode == 2 )
            {
                ChannelLoader.loadArtists( artistCallback );
                return;
            }
            if ( tabMode == 3 )
            {
                ChannelLoader.loadGenres( genreCallback );
                return;
            }
        }
    }

    
    @Override
    public final void onPause()
    {
        if ( adapter != null )
        {
            if ( adapter.getImageLoader() != null )
            {
                // ImageLoader2.clearQueue is called only when the adapter has an image loader.
                ImageLoader2.clearQueue();
            }
        }
        super.onPause();
    }

    @Override
    public final void initViews()
    {
        resources3 = WAApplication.instance.getResources();
        tabGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        rankButton = (RadioButton) rootView.findViewById(R.id.vrank);
        artistButton = (RadioButton) rootView.findViewById(R.id.vartist);
        genreButton = (RadioButton) rootView.findViewById(R.id.vgenre);
        // With this flag the tab bar is hidden and the title shown, so only
        // one tab is reachable.
        if ( AppConfig.ssid )
        {
            rootView.findViewById(R.id.radioGroup).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.vtitle).setVisibility(View.VISIBLE);
        }
        backButton = (Button) rootView.findViewById(R.id.vback);
        emptyLabel = (TextView) rootView.findViewById(R.id.vlabelempty);
        listView = (ListView) rootView.findViewById(R.id.vlist);
        // This one adapter serves all three tabs; TabSwitchRunnable changes its mode and items.
        adapter = new EntranceAdapter(getActivity());
        listView.setAdapter(adapter);
        return;
    }

    @Override
    public final void applyTheme()
    {
        emptyLabel.setTextColor(resources3.getColor(R.color.white));
        rootView.setBackgroundColor(resources3.getColor(R.color.content_bg));
        return;
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.frag_tab_ttpod_entrance;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        setLoadingVisible(true);
        // tabMode is set on each activity creation, so a value left by an earlier instance does
        // not carry over.
        tabMode = 1;
        if ( AppConfig.ssid )
        {
            tabMode = 3;
        }
        loadCurrentTab();
    }

    
}
