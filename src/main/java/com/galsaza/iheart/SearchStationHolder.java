/*
 * Caches one station result row's image, texts and more button, plus the SearchStationAdapter that
 * created it.
 */
package com.galsaza.iheart;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchStationHolder
{
    final SearchStationAdapter adapter;
    ImageView image;
    TextView titleText;
    TextView subtitleText;
    Button moreButton;

    SearchStationHolder(SearchStationAdapter adapter)
    {
        this.adapter = adapter;
    }
}
