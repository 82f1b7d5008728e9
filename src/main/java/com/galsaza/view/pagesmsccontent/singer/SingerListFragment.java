/*
 * Shows the singers under one ArtistItem. onActivityCreated asks ChannelLoader for them through
 * SingerLoadCallback, which hides the wait dialog, toggles the empty label and posts the result,
 * and showSingerSongs opens a SingerSongsFragment for a chosen singer. Results and state refreshes
 * reach the views as runnables posted to the shared handler. Posting a new list first drops any
 * runnables still queued, so older work cannot run after it. Image loads are cancelled on pause
 * and before navigating away.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.action.ttpod.LoadCallback;
import com.galsaza.adapter.SingerAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.online.artist.ArtistInfo;
import com.galsaza.model.ttpod.artist.ArtistItem;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

// 歌手列表_TTPOD
public final class SingerListFragment extends BaseMusicFragment
{
    private Button backButton  = null;
    private TextView titleView = null;
    TextView emptyLabel = null;
    ListView listView = null;
    SingerAdapter singerAdapter = null;
    ArtistItem singer = null;
    Handler handler = new Handler();
    private Resources resources = null;
    
    /**
     * A null singer is ignored, so the previously set one stays. setSinger must be called before
     * onActivityCreated for a load to start.
     */
    public final void setSinger(final ArtistItem singer)
    {
        if (singer != null)
            this.singer = singer;
    }
    
    LoadCallback loadCallback = new SingerLoadCallback(this);
    
    @Override
    protected final int getLayoutId()
    {
        return R.layout.frag_ttpod_singer_list;
    }
    
    @Override
    public final void findViews()
    {
        resources = WAApplication.instance.getResources();
        titleView = (TextView)rootView.findViewById(R.id.vtitle);
        backButton = (Button)rootView.findViewById(R.id.vback);
        emptyLabel = (TextView)rootView.findViewById(R.id.vlabelempty);
        listView = (ListView)rootView.findViewById(R.id.vlist);
        singerAdapter = new SingerAdapter(getActivity());
        listView.setAdapter(singerAdapter);
    }
    
    @Override
    public final void bindListeners()
    {
        backButton.setOnClickListener(new BackClickListener(this));
        listView.setOnItemClickListener(new SingerItemClickListener(this));
    }
    
    @Override
    public final void onPause()
    {
        // Loads are cancelled only when the adapter exists and has a loader; cancelAll is called
        // on the ImageLoader2 class, not on this adapter's loader.
        final SingerAdapter adapter = singerAdapter;
        ImageLoader2 loader = null;
        if (adapter != null)
        {
            loader = singerAdapter.getImageLoader();
            if (loader != null)
                ImageLoader2.cancelAll();
        }
        super.onPause();
    }
    
    @Override
    public final void onActivityCreated(final Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // There are three outcomes. With no active callback, or with no singer set, only
        // SingerListStateRunnable is posted. Otherwise the wait dialog is shown and loadSingers
        // fetches by the singer's id and source type, answering through loadCallback. The title is
        // set whenever a singer exists, even when no load starts.
        setLoadingVisible(true);
        if (WAApplication.instance.getActiveCallback() == null)
        {
            if (this.handler != null)
            {
                handler.post(new SingerListStateRunnable(this));
            }
        }
        else
        {
            if (singer == null)
            {
                if (this.handler != null)
                {
                    handler.post(new SingerListStateRunnable(this));
                }
            }
            else
            {
                WAApplication.instance.showLoading(getActivity(), true, resources.getString(R.string.pleasewait));
                ChannelLoader.loadSingers(singer.id, singer.sourceType, loadCallback);
            }
        }
        if (singer != null)
            titleView.setText(singer.name.toUpperCase());
    }
    
    @Override
    public final void applyTheme()
    {
        emptyLabel.setTextColor(resources.getColor(R.color.white));
        rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }
    
    /**
     * Pending image loads are cancelled first. A new ArtistInfo carrying only the id, name and
     * image URL is then given to a fresh SingerSongsFragment, which is pushed into the vfrag
     * container with the final flag set to true.
     */
    final void showSingerSongs(final ArtistInfo artist)
    {
        if (singerAdapter != null && singerAdapter.getImageLoader() != null)
            ImageLoader2.cancelAll();
        final SingerSongsFragment songsFragment = new SingerSongsFragment();
        final ArtistInfo info = new ArtistInfo();
        info.artistId = artist.artistId;
        info.name = artist.name;
        info.imageUrl = artist.imageUrl;
        songsFragment.setArtist(info);
        FragmentNavigator.pushFragment(getActivity(), R.id.vfrag, songsFragment, true);
    }
    
    final void postListState()
    {
        if (handler != null)
        {
            handler.post(new SingerListStateRunnable(this));
        }
    }
    
    final void postSingers(final List list)
    {
        if (handler != null)
        {
            // Clearing the queue first means the fill never runs after a state or fill runnable
            // that was queued earlier.
            handler.removeCallbacksAndMessages(null);
            handler.post(new SingerListFillRunnable(this, list));
        }
    }
}
