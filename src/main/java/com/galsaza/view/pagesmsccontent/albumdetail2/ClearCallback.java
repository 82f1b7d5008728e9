/*
 * Answers the adapter's more click by calling the static AlbumInfoFragment.placeholder(), which
 * takes no fragment argument.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.adapter2.AdapterCallback;

final class ClearCallback
    implements AdapterCallback
{
    final AlbumInfoFragment fragment;

    ClearCallback(AlbumInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onMoreClick()
    {
        AlbumInfoFragment.placeholder();
    }
}
