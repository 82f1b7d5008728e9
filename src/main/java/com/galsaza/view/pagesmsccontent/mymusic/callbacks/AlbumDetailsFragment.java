/*
 * Reuses the artist details page for one album by changing its group type before the name is set.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * The tracks of one album, opened from the albums tab of the phone's music and of the music
 * search: the details page (ArtistDetailsFragment) listing the album's name.
 */
public final class AlbumDetailsFragment extends ArtistDetailsFragment {

    public final void setAlbum(String album) {
        // The group type is set before setArtist so that the album name passed on is handled under
        // group type 1.
        groupType = 1;
        setArtist(album);
    }
}
