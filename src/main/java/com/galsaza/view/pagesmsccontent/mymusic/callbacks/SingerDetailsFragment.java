package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * The tracks for a name picked on the singers tab of the phone music page: the details page
 * (ArtistDetailsFragment) for that name.
 */
public final class SingerDetailsFragment extends ArtistDetailsFragment {

    public final void setAlbum(String album) {
        setArtist(album);
    }
}
