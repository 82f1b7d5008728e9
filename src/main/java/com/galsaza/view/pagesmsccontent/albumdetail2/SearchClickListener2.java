/*
 * Click handler that forwards to the static AlbumInfoFragment.togglePlay with the held fragment;
 * the clicked view is not consulted.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

final class SearchClickListener2
    implements View.OnClickListener
{
    final AlbumInfoFragment fragment;

    SearchClickListener2(AlbumInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        AlbumInfoFragment.togglePlay(fragment);
    }
}
