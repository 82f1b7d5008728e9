/*
 * Package-private fields for the row's builder to fill. Only the owning adapter is set, once, by
 * the constructor, and all view fields start null.
 */
package com.galsaza.qobuz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a row of the Qobuz search results.
 */
final class SearchViewHolder
{
    final SearchResultAdapter adapter;
    View view;
    RelativeLayout searchBox;
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView info1;
    TextView info2;
    TextView info3;
    ImageView more;

    SearchViewHolder(SearchResultAdapter adapter)
    {
        this.adapter = adapter;
    }
}
