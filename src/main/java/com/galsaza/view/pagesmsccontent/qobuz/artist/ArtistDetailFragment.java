/*
 * Lists an artist's albums. setAlbum, or setArtist which forwards to it, takes the artist's id and
 * name from a QobuzAlbum, and the name becomes the title. load then asks
 * QobuzActions.getArtistAlbums for that id, with the fragment itself as the callback. The adapter
 * reads the inherited items list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.artist;

import android.widget.BaseAdapter;

import com.galsaza.action.qobuz.QobuzActions;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.qobuz.adapter.AlbumListAdapter;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzListFragment;

/**
 * A Qobuz artist's page: the artist's albums, each opening its page. It is opened with an album
 * (setAlbum) or an item (setArtist) that names the artist.
 */
public final class ArtistDetailFragment extends QobuzListFragment
{
    /**
     * Set by setAlbum or setArtist, one of which has to run before load sends the request.
     */
    String artistId = "";

    public void setAlbum(QobuzAlbum album)
    {
        artistId = album.artistId;
        title = album.artistName;
    }

    public void setArtist(QobuzAlbum artist)
    {
        setAlbum(artist);
    }

    @Override
    protected BaseAdapter createAdapter()
    {
        AlbumListAdapter albums = new AlbumListAdapter(getActivity());
        albums.setItems(items);
        return albums;
    }

    @Override
    protected void load()
    {
        QobuzActions.getArtistAlbums(artistId, this);
    }
}
