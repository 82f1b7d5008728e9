/*
 * Keeps no copy of the albums. Every call reads the fragment's getRelatedAlbums, so the grid
 * always reflects that list. Cells reuse convertView, and the covers load through the image
 * loader, options and listener inherited from BaseCardAdapter.
 */
package com.galsaza.qobuz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

/**
 * The grid of other albums on a Qobuz album's page (the artist's other albums): cover, title and
 * artist of each.
 */
public final class AlbumGridAdapter extends BaseCardAdapter
{
    private final Context context;
    private final AlbumDetailFragment fragment;

    public AlbumGridAdapter(Context context, AlbumDetailFragment fragment)
    {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        // Read fresh on each call. After the fragment's list changes, notifyDataSetChanged must
        // still run for the grid to redraw.
        return fragment.getRelatedAlbums().size();
    }

    @Override
    public Object getItem(int position)
    {
        return fragment.getRelatedAlbums().get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Only a missing cell is inflated; a recycled one keeps its layout and just gets new
            // texts and a new image below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qobuz_new_releases, null);
        }
        // Entries are cast to QobuzAlbum; any other type in the list throws ClassCastException.
        QobuzAlbum album = (QobuzAlbum) fragment.getRelatedAlbums().get(position);
        ((TextView) convertView.findViewById(R.id.vtitle)).setText(album.title);
        ((TextView) convertView.findViewById(R.id.vdesc)).setText(album.artistName);
        // The load is asynchronous into a view that may be recycled; every bind starts a new load
        // for the current album's image.
        imageLoader.displayImage(album.imageUrl, (ImageView) convertView.findViewById(R.id.vicon), displayOptions,
                loadingListener);
        return convertView;
    }
}
