/*
 * Screen that lists Tidal genres. onCreateView inflates or reuses the root view. initViews then
 * builds the header, the empty-view text and a SectionsAdapter tied to an ImageLoader2, and
 * setListeners attaches the header click handler and a GenreItemClickListener to that adapter.
 * onActivityCreated shows a spinner, schedules a 15-second GenresTimeoutTask and posts a
 * GenresRequestTask, both on the fragment's handler. Helper classes in the package reach the
 * fragment through its fields and static accessors, which post loaded genres or show and hide the
 * empty view.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.tidal.PlaylistsLoadListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class GenresFragment extends TidalBaseFragment implements Observer {
    Button backButton = null;
    com.galsaza.b.tidal.SectionsAdapter genresAdapter = null;
    List<ArtistQuery> genres = null;
    /**
     * Created together with the fragment, so it uses the looper of the thread that builds the
     * fragment. The request, timeout and loaded-genres tasks all run there.
     */
    Handler handler = new Handler();
    ImageView moreButton = null;
    private Resources resources = null;
    private ListView genresListView = null;
    private ImageLoader2 imageLoader = null;
    private TextView titleView = null;
    View.OnClickListener clickListener = new GenresClickListener(this);
    PlaylistsLoadListener refreshListener = new GenresLoadCallback(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root view is removed from its old parent before being returned, because Android
        // will not add a view that already has a parent.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_tidal_genres_main, null);
        } else {
            ViewParent p = this.rootView.getParent();
            if (p != null) {
                ((ViewGroup) p).removeView(this.rootView);
            }
        }
        // initViews has to run first: setListeners needs genresAdapter, and the background line
        // below needs resources, and both are set in initViews.
        initViews();
        setListeners();
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        return this.rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WAApplication.instance.showLoading(getActivity(), true, this.resources.getString(R.string.pleasewait));
        // 15000 ms: the GenresTimeoutTask is scheduled before the request task is posted, so it is
        // already pending when the request starts.
        this.handler.postDelayed(new GenresTimeoutTask(this), 15000);
        setEmptyVisible(false);
        // Posting the request, instead of running it inline, delays it until after
        // onActivityCreated has returned.
        this.handler.post(new GenresRequestTask(this));
    }

    @Override
    public final void initViews() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (ImageView) this.rootView.findViewById(R.id.vmore);
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setImageResource(R.drawable.select_icon_menu_search);
        this.genresListView = (ListView) this.rootView.findViewById(R.id.vlist);
        // The title string is shown in upper case.
        this.titleView.setText(this.resources.getString(R.string.sourcemanage_tidal_006).toUpperCase());
        View view = this.rootView;
        String emptyText = this.resources.getString(R.string.txt_msg_search_empty);
        if (view != null) {
            View emptyView = view.findViewById(R.id.emtpy_textview);
            if (emptyView != null) {
                TextView emptyTextView = (TextView) emptyView;
                if (emptyText != null) {
                    emptyTextView.setText(emptyText);
                }
            }
        }
        // The empty view starts hidden and stays hidden until a later call to an accessor shows
        // it.
        setEmptyVisible(false);
        this.imageLoader = new ImageLoader2(getActivity());
        this.genresAdapter = new com.galsaza.b.tidal.SectionsAdapter(getActivity());
        this.genresAdapter.setImageLoader(this.imageLoader);
        this.genresListView.setAdapter(this.genresAdapter);
    }

    @Override
    public final void applyTheme() {
        // Sets the same colour that onCreateView sets directly.
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
    }

    // Accessors used by the helper classes of this package.
    static void postGenresLoaded(GenresFragment fragment, List list) {
        // Posts a GenresLoadedTask so that the list is handled on the handler's thread. Without a
        // handler the list is dropped.
        if (fragment.handler != null) {
            fragment.handler.post(new GenresLoadedTask(fragment, list));
        }
    }

    /**
     * showEmpty and showNoGenres both show the empty view, and hideEmpty and hideNoGenres both
     * hide it. The pairs behave the same way.
     */
    static void showEmpty(GenresFragment fragment) {
        fragment.setEmptyVisible(true);
    }

    static void hideEmpty(GenresFragment fragment) {
        fragment.setEmptyVisible(false);
    }

    static void showNoGenres(GenresFragment fragment) {
        fragment.setEmptyVisible(true);
    }

    static void hideNoGenres(GenresFragment fragment) {
        fragment.setEmptyVisible(false);
    }

    @Override
    public final void setListeners() {
        this.moreButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        // genresAdapter must already exist, so this depends on initViews having run.
        this.genresAdapter.setListener(new GenreItemClickListener(this));
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
    }
}
