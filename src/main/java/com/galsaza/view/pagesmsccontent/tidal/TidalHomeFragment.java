/*
 * Shows the TIDAL home menu: six fixed category rows plus an account row, built once in initViews
 * and displayed through a CategoryAdapter. A row click goes through TidalHomeItemClickListener to
 * openCategory, which matches the row title against the category strings and pushes that page. The
 * adapter's logout click is posted as a TidalLogoutRunnable. requestLogout shows a loading dialog,
 * arms a 20-second timeout and asks ActionManager to log out, and TidalHomeLoginCallback receives
 * the answer. loadPlaylistsAndAlbums fills TidalMyMusicFragment's static caches, and onDestroyView
 * clears them.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tidal.ActionListener;
import com.galsaza.action.tidal.ActionManager;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.b.tidal.CategoryAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.TidalUserInfo;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.artists.ArtistListFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenresFragment;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalMyMusicFragment;
import com.galsaza.view.pagesmsccontent.tidal.playlists.PlaylistsFragment;
import com.galsaza.view.pagesmsccontent.tidal.songs.SongListFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.TrackListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class TidalHomeFragment extends TidalBaseFragment implements Observer
{
    /**
     * Static, so every home page instance shares this callback; each result replaces
     * TidalMyMusicFragment.playlistCache.
     */
    public static SearchCallback playlistsCallback = new TidalPlaylistCacheCallback();
    public static SearchCallback albumsCallback = new TidalAlbumCacheCallback();
    /**
     * The rows of the home list in display order; TidalHomeItemClickListener indexes into it.
     * initViews appends seven rows on each call, and onCreateView calls it only while rootView is
     * null, so the rows are held once.
     */
    List<ArtistQuery> items = new ArrayList<>();
    Resources resources = null;
    /**
     * Created with the fragment, so callbacks post through it to the thread that built this
     * fragment; it also carries the logout timeout.
     */
    Handler handler = new Handler();
    View.OnClickListener clickListener = new TidalHomeClickListener(this);
    /**
     * Receives the logout answer that requestLogout asks for.
     */
    ActionListener actionCallback = new TidalHomeLoginCallback(this);
    Button backButton = null;
    ImageView moreButton = null;
    private TextView titleView = null;
    private ImageLoader2 loader = null;
    private CategoryAdapter adapter = null;
    /**
     * Set by setLoginInfo before the view is built. While it is null, the account row gets no
     * name, avatar or logout flag.
     */
    private TidalUserInfo loginInfo = null;

    /**
     * Finds the title bar, sets the search icon and the upper-cased title, then finds the refresh
     * layout and list through setupHeader, and fills the list with seven rows. It reads rootView,
     * so onCreateView must inflate the view first. It needs a ListView under R.id.content_view,
     * because listView is used below without a check.
     */
    @Override
    public final void initViews()
    {
        this.resources = WAApplication.instance.getResources();
        this.backButton = ((Button)this.rootView.findViewById(R.id.vback));
        this.titleView = ((TextView)this.rootView.findViewById(R.id.vtitle));
        this.moreButton = ((ImageView)this.rootView.findViewById(R.id.vmore));
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setImageResource(R.drawable.select_icon_menu_search);
        this.titleView.setText(this.resources.getString(R.string.sourcemanage_tidal_001).toUpperCase());
        // This fills refreshLayout and listView in the base class; the adapter call below and
        // initListeners rely on them.
        setupHeader(this.rootView);
        View localView = this.rootView;
        String emptyText = this.resources.getString(R.string.txt_msg_search_empty);
        // The empty-text view is optional: a missing view or a missing string is skipped instead
        // of failing.
        if (localView != null)
        {
            View emptyView = localView.findViewById(R.id.emtpy_textview);
            if (emptyView != null)
            {
                TextView emptyTextView = (TextView)emptyView;
                if (emptyText != null)
                    emptyTextView.setText(emptyText);
            }
        }
        // Starts hidden, because the rows below are added locally with no request, so the list is
        // not empty here.
        setEmptyVisible(false);
        this.loader = new ImageLoader2(getActivity());
        this.adapter = new CategoryAdapter(getActivity());
        this.adapter.setImageLoader(this.loader);
        // Each category row is an ArtistQuery with a title and a drawable. openCategory compares
        // the title with the same string resources, so the title is what selects the row's page.
        ArtistQuery localArtistQuery = new ArtistQuery();
        localArtistQuery.title = this.resources.getString(R.string.sourcemanage_tidal_002);
        localArtistQuery.imageRes = R.drawable.sourcemanage_tidalhome_002;
        this.items.add(localArtistQuery);
        localArtistQuery = new ArtistQuery();
        localArtistQuery.title = this.resources.getString(R.string.sourcemanage_tidal_003);
        localArtistQuery.imageRes = R.drawable.sourcemanage_tidalhome_003;
        this.items.add(localArtistQuery);
        localArtistQuery = new ArtistQuery();
        localArtistQuery.title = this.resources.getString(R.string.sourcemanage_tidal_004);
        localArtistQuery.imageRes = R.drawable.sourcemanage_tidalhome_004;
        this.items.add(localArtistQuery);
        localArtistQuery = new ArtistQuery();
        localArtistQuery.title = this.resources.getString(R.string.sourcemanage_tidal_005);
        localArtistQuery.imageRes = R.drawable.sourcemanage_tidalhome_005;
        this.items.add(localArtistQuery);
        localArtistQuery = new ArtistQuery();
        localArtistQuery.title = this.resources.getString(R.string.sourcemanage_tidal_006);
        localArtistQuery.imageRes = R.drawable.sourcemanage_tidalhome_006;
        this.items.add(localArtistQuery);
        localArtistQuery = new ArtistQuery();
        // Titled with sourcemanage_tidal_009, which openCategory maps to TidalMyMusicFragment.
        localArtistQuery.title = this.resources.getString(R.string.sourcemanage_tidal_009);
        localArtistQuery.imageRes = R.drawable.sourcemanage_tidalhome_007;
        this.items.add(localArtistQuery);
        // The seventh row is the account row. Its title is the user name, which openCategory
        // matches against the category strings like any other title, so a click on it opens a page
        // only if the name equals one of them.
        localArtistQuery = new ArtistQuery();
        if (this.loginInfo != null)
        {
            localArtistQuery.title = this.loginInfo.userName;
            localArtistQuery.avatarUrl = this.loginInfo.avatarUrl;
            // A flag read by CategoryAdapter. The adapter's logout callback is the
            // TidalRefreshListener set in initListeners.
            localArtistQuery.showLogout = true;
        }
        this.items.add(localArtistQuery);
        this.adapter.setCategories(this.items);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Starts a logout. It shows the loading dialog with the please-wait text, posts
     * TidalHomeTimeoutRunnable to run after 20000 ms (20 s), and asks ActionManager to log out of
     * "Tidal", with actionCallback receiving the answer.
     */
    static void requestLogout(TidalHomeFragment fragment)
    {
        WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
        // The timeout is posted before the request, so it is already armed however quickly the
        // answer comes.
        fragment.handler.postDelayed(new TidalHomeTimeoutRunnable(fragment), 20000L);
        ActionManager.getInstance().logout("Tidal", fragment.actionCallback);
    }

    /**
     * Compares the row title with each category string in order and pushes the first matching page
     * into R.id.vfrag; a title that matches none pushes nothing. The title must be non-null,
     * because equals is called on it.
     */
    static void openCategory(TidalHomeFragment fragment, ArtistQuery item)
    {
        String title = item.title;
        if (title.equals(fragment.resources.getString(R.string.sourcemanage_tidal_002)))
        {
            SongListFragment songListFragment = new SongListFragment();
            FragmentNavigator.pushFragment(fragment.getActivity(), R.id.vfrag, songListFragment, true);
        }
        else if (title.equals(fragment.resources.getString(R.string.sourcemanage_tidal_003)))
        {
            ArtistListFragment artistListFragment = new ArtistListFragment();
            FragmentNavigator.pushFragment(fragment.getActivity(), R.id.vfrag, artistListFragment, true);
        }
        else if (title.equals(fragment.resources.getString(R.string.sourcemanage_tidal_004)))
        {
            TrackListFragment trackListFragment = new TrackListFragment();
            FragmentNavigator.pushFragment(fragment.getActivity(), R.id.vfrag, trackListFragment, true);
        }
        else if (title.equals(fragment.resources.getString(R.string.sourcemanage_tidal_005)))
        {
            PlaylistsFragment playlistsFragment = new PlaylistsFragment();
            FragmentNavigator.pushFragment(fragment.getActivity(), R.id.vfrag, playlistsFragment, true);
        }
        else if (title.equals(fragment.resources.getString(R.string.sourcemanage_tidal_006)))
        {
            GenresFragment genresFragment = new GenresFragment();
            FragmentNavigator.pushFragment(fragment.getActivity(), R.id.vfrag, genresFragment, true);
        }
        else if (title.equals(fragment.resources.getString(R.string.sourcemanage_tidal_009)))
        {
            TidalMyMusicFragment myMusicFragment = new TidalMyMusicFragment();
            FragmentNavigator.pushFragment(fragment.getActivity(), R.id.vfrag, myMusicFragment, true);
        }
        fragment.getActivity();
    }

    /**
     * Inside a MusicContentPagersActivity it switches to tab 0 and keeps the activity; in any
     * other host it finishes the activity.
     */
    static void goBack(TidalHomeFragment fragment)
    {
        if (fragment.getActivity() instanceof MusicContentPagersActivity)
            ((MusicContentPagersActivity)fragment.getActivity()).selectTab(0);
        else
            fragment.getActivity().finish();
    }

    /**
     * Refreshes the session first, so getSession returns the stored user. A session must exist,
     * because userId and accessToken are read without a null check. Each request asks for 40
     * entries, and the playlists and albums results go to the two static callbacks above.
     */
    public static void loadPlaylistsAndAlbums()
    {
        SessionManager.refreshSession();
        TidalUserInfo info = SessionManager.getSession();
        MusicRequest.requestCategory(info.userId, "playlists", info.accessToken, "320x214", 40, playlistsCallback);
        MusicRequest.requestAlbumCategory(info.userId, "albums", info.accessToken, "160x160", 40, albumsCallback);
    }

    /**
     * Must be called before the view is created, because initViews reads loginInfo only once.
     */
    public final void setLoginInfo(TidalUserInfo paramTidalUserInfo)
    {
        this.loginInfo = paramTidalUserInfo;
    }

    /**
     * Wires the title-bar buttons, the adapter's logout callback, pull-to-refresh and row clicks.
     * It must run after initViews, which creates adapter and fills listView and refreshLayout.
     */
    @Override
    public final void initListeners()
    {
        this.moreButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.adapter.setListener(new TidalRefreshListener(this));
        // refreshLayout comes from setupHeader, so the layout must hold R.id.refresh_view or this
        // call fails.
        this.refreshLayout.setOnRefreshListener(new TidalHomeRefreshListener(this));
        this.listView.setOnItemClickListener(new TidalHomeItemClickListener(this));
    }

    @Override
    public final void initContent()
    {
    }

    @Override
    public final void onActivityCreated(Bundle savedState)
    {
        super.onActivityCreated(savedState);
        // Hides the bottom player footer on this page; TidalInitFragment shows it again.
        BottomPlayFragment.setFooterVisible(false);
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        // The inflated view is kept in rootView and returned again on later calls. initViews and
        // initListeners therefore run only on the first inflation, which keeps the rows from being
        // added twice.
        if (this.rootView == null)
        {
            this.rootView = paramLayoutInflater.inflate(R.layout.frag_tidal_home, null);
            initViews();
            initListeners();
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // The static playlist and album caches are dropped before the base class tears the view
        // down; a later loadPlaylistsAndAlbums fills them again.
        TidalMyMusicFragment.playlistCache = null;
        TidalMyMusicFragment.albumCache = null;
        super.onDestroyView();
    }

    /**
     * Only forwards the event to TidalBaseFragment.update, which receives favourite events through
     * the FavoriteEventBus registration made in onCreate.
     */
    @Override
    public final void update(Observable paramObservable, Object paramObject)
    {
        super.update(paramObservable, paramObject);
    }
}
