/*
 * Fixed to one row position. On a row click it passes the position and the adapter's album list to
 * clickListener, if one is set.
 */
package com.galsaza.iheart;

import android.view.View;

final class SearchAlbumItemClickListener implements View.OnClickListener
{
    final SearchAlbumAdapter adapter;
    final int position;

    SearchAlbumItemClickListener(SearchAlbumAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (adapter.clickListener != null)
            adapter.clickListener.onItemClick(position, adapter.albums);
    }
}
