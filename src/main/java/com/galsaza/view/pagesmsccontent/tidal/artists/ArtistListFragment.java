/*
 * Sets up the shared genre detail screen for one fixed list. The constructor builds an ArtistQuery
 * with path "rising" and a localized name, sets the group to "featured", and hands the query to
 * setGenre.
 */
package com.galsaza.view.pagesmsccontent.tidal.artists;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenreDetailFragment;

/**
 * The home page's third list: the albums of TIDAL's featured list "rising".
 */
public final class ArtistListFragment extends GenreDetailFragment
{
    public ArtistListFragment()
    {
        ArtistQuery list = new ArtistQuery();
        list.path = "rising";
        // The name is read through WAApplication.instance, so that instance must exist when this
        // fragment is constructed.
        list.name = WAApplication.instance.getResources().getString(R.string.sourcemanage_tidal_003);
        this.group = "featured";
        setGenre(list);
    }
}
