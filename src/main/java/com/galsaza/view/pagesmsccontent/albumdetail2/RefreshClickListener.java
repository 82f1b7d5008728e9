/*
 * Click handler whose only action is calling togglePlayAll on the held AlbumDetailFragment,
 * whichever view was clicked.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

final class RefreshClickListener
    implements View.OnClickListener
{
    final AlbumDetailFragment fragment;

    RefreshClickListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.togglePlayAll();
    }
}
