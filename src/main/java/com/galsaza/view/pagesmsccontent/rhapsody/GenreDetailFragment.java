/*
 * Builds the genre detail screen as a pull-to-refresh list whose header rows are added step by
 * step after the enter animation ends. onCreateView inflates the layout once and keeps it in
 * rootView. When the animation ends, the title and child-tag grid are set up at once, and two
 * runnables are posted on the handler at 100 ms and 200 ms. The static helpers add the
 * popular-grid header, which starts four fetches for the genre's first link, and the playlists
 * title header. The fetch callbacks write their results back into this fragment's package-private
 * fields.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.action.music.ListCallback;
import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Genre2;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.rhapsody.adapter.GenreAdapter;
import com.galsaza.rhapsody.adapter.PopularStationsAdapter;
import com.galsaza.rhapsody.adapter.TagAdapter;
import com.galsaza.view.ExpendGridView;

import java.util.List;

/**
 * 风格查询
 *
 */
public final class GenreDetailFragment extends RhapsodyFragment {

	TextView playlistsHeader;
    GenreAdapter adapter;
    /**
     * The buttons are package-private so GenreClickListener can compare the clicked view against
     * them.
     */
    Button backButton = null;
    private TextView titleView = null;
    Button moreButton = null;
    /**
     * setGenre must supply this before the enter animation ends; if it is still null,
     * onEnterAnimationEnd does nothing.
     */
    Genre2 genre = null;
    private ExpendGridView tagGrid = null;
    
    /**
     * One listener object serves both header buttons; bindListeners attaches it to each.
     */
    private View.OnClickListener clickListener = new GenreClickListener(this);
    
    ExpendGridView popularGrid = null;
    /**
     * Created only in addPopularHeader, and only when the genre has links. The genres, albums and
     * stations callbacks write images into it at indexes 1, 2 and 3.
     */
    PopularStationsAdapter popularAdapter = null;
    
    // Playlist
    ListCallback playlistsCallback = new PlaylistsCallback(this);
    /**
     * Playlist rows shown below the headers; GenreItemClickListener reads this list by adjusted
     * position.
     */
    List<Playlist> items;
    
    // Genres
    List<Playlist2> genres = null;
    ListCallback genresCallback = new GenresCallback2(this);

    // Albums
    List<Album> albums = null;
    List<Album> albumsList = null;
    ListCallback albumsCallback = new AlbumsCallback(this);

    // Stations
    List<Station> stationsList = null;
    ListCallback stationsHeaderCallback = new StationsHeaderCallback(this);
    ListCallback stationsCallback = new GenreStationsCallback(this);

    /**
     * Instantiate the genre fragment
     *
     */
    public GenreDetailFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Because rootView is cached, a fragment coming back from the back stack keeps its
        // existing views and headers instead of rebuilding them.
        if (rootView == null) {
            rootView = inflater.inflate(
            		com.galsaza.OPURES.R.layout.frag_rhapsody_listview, null);

            // initViews must run before bindListeners, because bindListeners uses the buttons and
            // list that initViews looks up.
            initViews();
            bindListeners();
            rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }

        return rootView;
    }
    
	@Override
	public void updateViews() {
		rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
	}

    /**
     * Show tags
     *
     */
    @Override
    protected void onEnterAnimationEnd() {
        super.onEnterAnimationEnd();
        // show tags
        if (genre != null) {
            titleView.setText(genre.name.toUpperCase());
            if (genre.children != null && genre.children.size() > 0) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View headerGridView = inflater.inflate(com.galsaza.OPURES.R.layout.layout_child_tags, null);
                tagGrid = (ExpendGridView) headerGridView.findViewById(com.galsaza.OPURES.R.id.child_tags_grid);
                // i holds the index of the last tag when the count is odd, and -1 otherwise. For
                // example, 5 children give i = 4 and 4 children leave i = -1. The value goes to
                // TagAdapter and decides whether the extra header row below is built.
                int i = -1;
                if (genre.children.size() % 2 != 0) {
                    i = genre.children.size() - 1;
                }

                tagGrid.setAdapter(new TagAdapter(genre.children, i));
                tagGrid.setOnItemClickListener(new TagItemClickListener(this));

                // Add Header
                ptrListView.getRefreshableView().addHeaderView(
                		headerGridView);

                // With an odd tag count, the last tag gets its own header row

                if (i != -1) {
                    final Genre2 tempObj = genre.children.get(genre.children.size() - 1);
                    RelativeLayout headerView = (RelativeLayout) inflater.inflate(
                    		com.galsaza.OPURES.R.layout.rhapsody_tag_item, null);

                    headerView.setOnClickListener(
                            new TagClickListener(this, tempObj));

                    // Sets left, right and bottom margins from the px10 dimension on the row's
                    // first child. The casts require that child to be a RelativeLayout inside a
                    // RelativeLayout.
                    RelativeLayout markerView = (RelativeLayout) headerView.getChildAt(0);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) markerView.getLayoutParams();
                    params.leftMargin = (int)resources12.getDimension(com.galsaza.OPURES.R.dimen.px10);
                    params.rightMargin = (int)resources12.getDimension(com.galsaza.OPURES.R.dimen.px10);
                    params.bottomMargin = (int)resources12.getDimension(com.galsaza.OPURES.R.dimen.px10);
                    markerView.setLayoutParams(params);
                    ((TextView)headerView.findViewById(com.galsaza.OPURES.R.id.featured_tag)).setText(tempObj.name);

                    // Add the last tag as header
                    ptrListView.getRefreshableView().addHeaderView(
                    		headerView);
                }
            }

            // Both runnables go to the same handler, so the 100 ms one runs before the 200 ms one.
            // The loading message, with a 5000 ms value, is shown between the two posts.
            handler.postDelayed(new HeaderSetupRunnable(this), 100);
            showLoadingMessage(
            		resources12.getString(com.galsaza.OPURES.R.string.loading), 5000L);
            handler.postDelayed(new DataLoadRunnable(this), 200);
        }

    }

    /**
     * Adds the popular grid header and loads its data for the first genre link.
     *
     */
    static void addPopularHeader(GenreDetailFragment fragment) {
        // Nothing is added or fetched when the genre has no links. genre itself must be non-null
        // here, and every request uses only the first link's id.
        if (fragment.genre.links != null && fragment.genre.links.size() != 0) {
            View view = LayoutInflater.from(fragment.getActivity())
                    .inflate(com.galsaza.OPURES.R.layout.rhapsody_tag_new_featured_popular_stations, null);
            fragment.popularGrid = (ExpendGridView) view.findViewById(com.galsaza.OPURES.R.id.genre_4_option);
            // The adapter must exist before the fetches below start, since three of their
            // callbacks write images into it.
            fragment.popularAdapter = new PopularStationsAdapter(fragment);
            fragment.popularGrid.setAdapter(fragment.popularAdapter);
            fragment.popularGrid.setOnItemClickListener(new PopularItemClickListener(fragment));
            fragment.ptrListView.getRefreshableView().addHeaderView(view);
            // Four independent requests go out together and may finish in any order;
            // fetchGenrePosts asks for 100 items.
            MusicApi.fetchTagPlaylists(fragment.genre.links.get(0).id, fragment.playlistsCallback);
            MusicApi.fetchGenrePosts(fragment.genre.links.get(0).id, 100, fragment.genresCallback);
            MusicApi.fetchGenreNewAlbums(fragment.genre.links.get(0).id, fragment.albumsCallback);
            MusicApi.fetchGenreStations(fragment.genre.links.get(0).id, fragment.stationsHeaderCallback);
        }
    }

    /**
     * Adds the "Playlists" title header.
     *
     */
    static void addPlaylistsHeader(GenreDetailFragment fragment) {
        fragment.playlistsHeader = new TextView(fragment.getActivity());
        // getDimension returns a float, so the row height is truncated to an int.
        fragment.playlistsHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                (int) fragment.resources12.getDimension(com.galsaza.OPURES.R.dimen.px40)));
        // The size is passed with COMPLEX_UNIT_PX so the pixel value from getDimensionPixelSize is
        // not scaled a second time.
        fragment.playlistsHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fragment.resources12.getDimensionPixelSize(com.galsaza.OPURES.R.dimen.ts_bigger));
        fragment.playlistsHeader.setTextColor(fragment.resources12.getColor(com.galsaza.OPURES.R.color.white));
        fragment.playlistsHeader.getPaint().setFakeBoldText(true);
        fragment.playlistsHeader.setGravity(Gravity.CENTER);
        fragment.playlistsHeader.setText(fragment.resources12.getString(com.galsaza.OPURES.R.string.Playlists).toUpperCase());
        fragment.ptrListView.getRefreshableView().addHeaderView(fragment.playlistsHeader);
    }

    /**
     * Update genre
     *
     */
    public void setGenre(Genre2 genre) {
        // Only stores the genre; the screen reads it when the enter animation ends.
        this.genre = genre;
    }

    @Override
    public void initViews() {
    	// The shared list layout's header bar is made visible, and its more button gets the search
    	// icon.
    	rootView.findViewById(com.galsaza.OPURES.R.id.vheader).setVisibility(View.VISIBLE);
    	backButton = (Button)rootView.findViewById(com.galsaza.OPURES.R.id.vback);
    	titleView = (TextView)rootView.findViewById(com.galsaza.OPURES.R.id.vtitle);
    	moreButton = (Button)rootView.findViewById(com.galsaza.OPURES.R.id.vmore);
    	moreButton.setVisibility(View.VISIBLE);
    	moreButton.setBackgroundResource(com.galsaza.OPURES.R.drawable.select_icon_search_make);
    	ptrListView = (PTRListView) rootView.findViewById(com.galsaza.OPURES.R.id.vlist);
    	// A transparent divider hides the separator lines between rows.
    	ptrListView.getRefreshableView().setDivider(
    			new ColorDrawable(resources12.getColor(com.galsaza.OPURES.R.color.transparent)));
        adapter = new GenreAdapter(this);
        ptrListView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
    	backButton.setOnClickListener(clickListener);
    	moreButton.setOnClickListener(clickListener);
        // Row clicks go to GenreItemClickListener, which subtracts the header rows from the
        // position.
        ptrListView.setOnItemClickListener(
                new GenreItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
