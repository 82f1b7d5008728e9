/*
 * Turns an item selection in the adapter into a call to AlbumInfoFragment.playFrom with the held
 * fragment and the selected position passed through unchanged.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.adapter2.ItemSelectListener;

final class IndexCallback
    implements ItemSelectListener
{
    final AlbumInfoFragment fragment;

    IndexCallback(AlbumInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int index)
    {
        AlbumInfoFragment.playFrom(fragment, index);
    }
}
