/*
 * Shows the albums of one TIDAL list in a grid adapter over the base fragment's list view, with a
 * title and a back button. setGenre must be called before the view is created, because the title
 * and the adapter read the name then. Each onActivityCreated shows the wait and requests the first
 * albums of group/path, which GenreAlbumsCallback fills in.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.MusicRequest;
import com.galsaza.app.WAApplication;
import com.galsaza.b.tidal.HomeGridAdapter;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.pagesmsccontent.tidal.TidalBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums of a TIDAL genre (or, in its subclasses, of a featured list); a tap opens the
 * album's tracks.
 */
public class GenreDetailFragment extends TidalBaseFragment
{
    ArtistQuery genre = new ArtistQuery();
    /** The group of lists that the genre's path belongs to ("genres", "featured"). */
    protected String group = "genres";
    HomeGridAdapter adapter = null;
    List<MediaItem> albums = new ArrayList<MediaItem>();
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment;
     * GenreAlbumsCallback posts GenresLoadTask on it.
     */
    Handler handler = new Handler();

    public final void setGenre(ArtistQuery genre)
    {
        this.genre = genre;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView is kept when the fragment comes back, so inflating, the listeners and the
        // adapter are set up only the first time.
        if (this.rootView == null)
        {
            this.rootView = inflater.inflate(R.layout.frag_tidal_genre_detail, null);
            ((TextView) this.rootView.findViewById(R.id.vtitle)).setText(this.genre.name.toUpperCase());
            Button back = (Button) this.rootView.findViewById(R.id.vback);
            back.setOnClickListener(new GenreBackClickListener(this));
            initRefreshViews(this.rootView);
            this.adapter = new HomeGridAdapter(getActivity(), this.genre.name);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new GenreAlbumClickListener(this));
        }
        return this.rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        WAApplication.instance.showLoading(getActivity(), true, WAApplication.instance.getResources().getString(R.string.pleasewait));
        setEmptyVisible(false);
        // Offset 0 asks for the first page, and the path joins group and genre path; for example,
        // "featured" and "new" give "featured/new". This request runs on every activity creation,
        // even when the view was reused.
        MusicRequest.requestItems(this.group + "/" + this.genre.path, "albums", 0, new GenreAlbumsCallback(this));
    }
}
