/*
 * Keeps one show row's child views so that a recycled row need not look them up again.
 */
package com.galsaza.iheart;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of a show result row, tied to its adapter.
 */
final class SearchShowHolder
{
    /**
     * Fixed at construction, so a holder always belongs to one adapter.
     */
    final SearchShowAdapter adapter;
    ImageView image;
    TextView titleText;
    TextView subtitleText;
    Button moreButton;

    SearchShowHolder(SearchShowAdapter adapter)
    {
        this.adapter = adapter;
    }
}
