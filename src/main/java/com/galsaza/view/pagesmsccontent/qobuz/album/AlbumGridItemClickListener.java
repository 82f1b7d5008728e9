/*
 * Opens a new AlbumDetailFragment for the album at the tapped grid position. The position indexes
 * fragment.relatedAlbums, which RelatedAlbumsCallback fills in the grid's order. Each entry is
 * cast to QobuzAlbum, and the new page is shown with QobuzFragment.showFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzFragment;

/**
 * A tap on one of the other albums of an album's page: that album's page opens.
 */
final class AlbumGridItemClickListener implements AdapterView.OnItemClickListener
{
    final AlbumDetailFragment fragment;

    AlbumGridItemClickListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        AlbumDetailFragment page = new AlbumDetailFragment();
        page.setAlbum((QobuzAlbum) fragment.relatedAlbums.get(position));
        QobuzFragment.showFragment(fragment.getActivity(), page);
    }
}
