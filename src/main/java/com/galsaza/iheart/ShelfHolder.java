/*
 * Caches the grid and title views of one shelf row, together with the PlaylistAdapter it was
 * created for.
 */
package com.galsaza.iheart;

import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class ShelfHolder {

    final PlaylistAdapter shelf;
    ExpendGridView gridView;
    TextView titleView;

    ShelfHolder(PlaylistAdapter shelf) {
        this.shelf = shelf;
    }
}
