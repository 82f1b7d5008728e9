/*
 * Reuses GenreDetailFragment's album page for a fixed list: the constructor sets group "featured"
 * and path "new", so the request goes to "featured/new", and a string resource supplies the title.
 */
package com.galsaza.view.pagesmsccontent.tidal.songs;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenreDetailFragment;

/**
 * The home page's second list: the albums of TIDAL's featured list "new".
 */
public final class SongListFragment extends GenreDetailFragment
{
    public SongListFragment()
    {
        ArtistQuery list = new ArtistQuery();
        list.path = "new";
        list.name = WAApplication.instance.getResources().getString(R.string.sourcemanage_tidal_002);
        this.group = "featured";
        setGenre(list);
    }
}
