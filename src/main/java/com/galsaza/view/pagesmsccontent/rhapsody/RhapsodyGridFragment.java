/*
 * Shows album picks in a two-column pull-to-refresh grid, inflating the view once and keeping it
 * in rootView. When the activity is created, albums already held in items are shown at once.
 * Otherwise the picks are fetched through one shared GridSearchCallback, which fills items and the
 * adapter or, after repeated failures, shows the empty layout. Tapping a cell opens that album's
 * screen.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.rhapsody.adapter.AlbumAdapter;

import java.util.List;

/**
 * Grid View
 *
 */
public final class RhapsodyGridFragment extends RhapsodyFragment {

    /**
     * Held on the fragment, so a returning screen shows the same albums without a new fetch.
     */
    List<Album> items = null;
    AlbumAdapter adapter = null;
    RelativeLayout emptyLayout = null;
    TextView emptyText = null;
    /**
     * Shared by the first fetch and its retries, so one failure count spans every attempt.
     */
    GridSearchCallback retryCallback = null;

    /**
     * Instantiate the Grid View
     *
     */
    public RhapsodyGridFragment() {
        super();
    }

    @Override
    public void updateViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.frag_rhapsody_gridview, null);
            initViews();

            // The click listener is attached here directly; onCreateView does not call
            // bindListeners.
            ptrGridView.setOnItemClickListener(new GridItemClickListener(this));
        }

        return rootView;
    }

    @Override
    public void initViews() {
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emtpy_layout);
        emptyText = (TextView) rootView.findViewById(R.id.emtpy_textview);
        ptrGridView = (PTRGridView) rootView.findViewById(R.id.vgrid);
        // Column spacing and the left and right padding all use px20, which gives equal gaps at
        // both edges and between the two columns. Rows have no vertical spacing.
        ptrGridView.getRefreshableView().setNumColumns(2);
        ptrGridView.getRefreshableView().setHorizontalSpacing(resources12.getDimensionPixelSize(R.dimen.px20));
        ptrGridView.getRefreshableView().setVerticalSpacing(0);
        ptrGridView.setPadding(resources12.getDimensionPixelSize(R.dimen.px20), 0, resources12.getDimensionPixelSize(R.dimen.px20), 0);

        adapter = new AlbumAdapter(this);
        adapter.setShowNumbers(false);
        adapter.enableExtra();
        ptrGridView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        ptrGridView.setOnItemClickListener(new GridItemClickListener(this));
    }

    /**
     * Shows the loaded items, or loads the picks when there are none yet.
     *
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null list and an empty list both count as not loaded. The loading message, with a 5000
        // ms value, is shown before the request starts.
        if (items == null || items.size() == 0) {

            showLoadingMessage(resources12.getString(R.string.loading), 5000L);
            // Creating the callback only once keeps its failure count shared with the retries
            // GridSearchCallback makes.
            if (retryCallback == null) {
                retryCallback = new GridSearchCallback(this);
            }
            MusicApi.fetchAlbumPicks(retryCallback);

        } else {
            adapter.setAlbums(items);
        }
    }
}
