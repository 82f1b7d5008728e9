/*
 * Click handler that passes the held fragment to the static AlbumInfoFragment.openMoreMenu; the
 * clicked view is not consulted.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.view.View;

final class ReloadListClickListener
    implements View.OnClickListener
{
    final AlbumInfoFragment fragment;

    ReloadListClickListener(AlbumInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        AlbumInfoFragment.openMoreMenu(fragment);
    }
}
