package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * The tracks of one album, opened from the albums tab of the music search: the details page
 * (ArtistDetailsFragment) for the album's name.
 */
public final class AlbumDetailsFragment extends ArtistDetailsFragment {

    public final void setAlbum(String album) {
        setArtist(album);
    }
}
