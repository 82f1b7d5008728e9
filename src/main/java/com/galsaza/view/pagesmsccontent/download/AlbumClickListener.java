/*
 * Opens a new DownloadAlbumFragment for the tapped album in R.id.vfrag, so reopening an album
 * always starts from a fresh page.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

/**
 * A tap on an album of the downloads page: opens its tracks (DownloadAlbumFragment).
 */
final class AlbumClickListener implements AdapterView.OnItemClickListener {
    final DownloadedFragment fragment;

    AlbumClickListener(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadAlbumFragment album = new DownloadAlbumFragment();
        // The position indexes albums directly because DownloadedFragment adds no header views to
        // its list; the name is passed as the second argument of setAlbumInfo.
        album.setAlbumInfo("", fragment.albums.getItem(position));
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, album, true);
    }
}
