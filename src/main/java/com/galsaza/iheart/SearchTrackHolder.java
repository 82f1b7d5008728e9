/*
 * Caches one track result row's image, texts and more button, plus the SearchTrackAdapter that
 * created it.
 */
package com.galsaza.iheart;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchTrackHolder
{
    final SearchTrackAdapter adapter;
    ImageView image;
    TextView titleText;
    TextView subtitleText;
    Button moreButton;

    SearchTrackHolder(SearchTrackAdapter adapter)
    {
        this.adapter = adapter;
    }
}
