/*
 * Shows a list of related posts, each a Playlist2, in a pull-to-refresh list with a back button
 * and a search-style more button in the header. Items are handed in with setItems before the view
 * exists and reach the PostListAdapter in onActivityCreated. RelatedClickListener and
 * RelatedItemClickListener read the buttons and items fields to route taps.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.rhapsody.adapter.PostListAdapter;

import java.util.List;

public final class RelatedPostsFragment extends RhapsodyFragment {
    PostListAdapter adapter;
    Button backButton = null;
    /**
     * One listener instance serves both header buttons and tells them apart by comparing the
     * clicked view.
     */
    private View.OnClickListener clickListener = new RelatedClickListener(this);
    List<Playlist2> items = null;
    Button moreButton = null;
    private TextView titleView = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused, so views are looked up and listeners bound only
        // once even if onCreateView runs again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_rhapsody_listview, (ViewGroup) null);
            initViews();
            bindListeners();
            // The base background is applied first and then overwritten with a fixed dark grey,
            // the same order applyBackground keeps below.
            super.applyBackground();
            this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
        }
        return this.rootView;
    }

    @Override
    public final void applyBackground() {
        super.applyBackground();
        this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    }

    public final void setItems(List<Playlist2> items) {
        this.items = items;
    }

    @Override
    public final void initViews() {
        this.rootView.findViewById(R.id.vheader).setVisibility(View.VISIBLE);
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        // The more button is shown with the search icon, and RelatedClickListener opens a
        // SearchFragment from it.
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
        this.titleView.setText(this.resources12.getString(R.string.related_posts).toUpperCase());
        this.ptrListView = (PTRListView) this.rootView.findViewById(R.id.vlist);
        this.adapter = new PostListAdapter(this);
        this.ptrListView.setAdapter(this.adapter);
        // Rows get neither a visible divider nor a gap, because the divider is transparent and its
        // height is zero.
        this.ptrListView.getRefreshableView().setDivider(new ColorDrawable(this.resources12.getColor(R.color.transparent)));
        this.ptrListView.getRefreshableView().setDividerHeight(0);
    }

    @Override
    public final void bindListeners() {
        this.ptrListView.setOnItemClickListener(new RelatedItemClickListener(this));
        this.backButton.setOnClickListener(this.clickListener);
        this.moreButton.setOnClickListener(this.clickListener);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null or empty item list leaves the adapter untouched.
        if (this.items != null && this.items.size() > 0) {
            this.adapter.setItems(this.items);
        }
    }
}
