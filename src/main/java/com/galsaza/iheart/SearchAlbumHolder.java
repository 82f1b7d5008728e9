/*
 * Caches one album result row's image, texts and more button, plus the SearchAlbumAdapter that
 * created it.
 */
package com.galsaza.iheart;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchAlbumHolder
{
    final SearchAlbumAdapter adapter;
    ImageView image;
    TextView titleText;
    TextView subtitleText;
    Button moreButton;

    SearchAlbumHolder(SearchAlbumAdapter adapter)
    {
        this.adapter = adapter;
    }
}
