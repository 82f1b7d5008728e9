/*
 * Like SongListFragment, sets group "featured" and path "recommended" in the constructor, so
 * GenreDetailFragment requests "featured/recommended" and a string resource supplies the page
 * title.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;

/**
 * The home page's fourth list: the albums of TIDAL's featured list "recommended".
 */
public final class TrackListFragment extends GenreDetailFragment
{
    public TrackListFragment()
    {
        ArtistQuery list = new ArtistQuery();
        list.path = "recommended";
        list.name = WAApplication.instance.getResources().getString(R.string.sourcemanage_tidal_004);
        this.group = "featured";
        setGenre(list);
    }
}
