/*
 * Binds AlbumItem rows in the search result layout with title, subtitle and artwork, and hides the
 * more button. Row taps go to clickListener with the position and the album list.
 * SearchResultAdapter creates this adapter and copies its listeners in.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.item.AlbumItem;

import java.util.List;

public final class SearchAlbumAdapter extends PlaybackAwareAdapter {
    private Fragment fragment;

    List<AlbumItem> albums = null;

    public SearchAlbumAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does not notify. SearchResultAdapter calls notifyDataSetChanged itself after calling this on
     * an adapter that is already attached.
     */
    public final void setAlbums(List<AlbumItem> albums) {
        this.albums = albums;
    }

    @Override
    public final int getCount()
    {
        int i;
        if(this.albums == null)
            i = 0;
        else
            i = this.albums.size();

        return i;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position boxed as an Integer, not the album. Read albums to get the item.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        SearchAlbumHolder holderHeader;
        if (view == null)
        {
            view = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result_item, null);
            holderHeader = new SearchAlbumHolder(this);
            holderHeader.image = (ImageView) view.findViewById(R.id.vimg);
            holderHeader.titleText = (TextView) view.findViewById(R.id.title);
            holderHeader.subtitleText = (TextView) view.findViewById(R.id.subtitle);
            holderHeader.moreButton = (Button) view.findViewById(R.id.vmore);
            view.setTag(holderHeader);
        }
        else
        {
            holderHeader = (SearchAlbumHolder) view.getTag();
        }

        // albums must be non-null here. When it is null, getCount returns 0, so the list view
        // makes no getView calls.
        AlbumItem a = albums.get(i);

        holderHeader.titleText.setText(a.title);
        holderHeader.subtitleText.setText(a.subtitle);

        // Hidden on every bind, so album rows offer only the row click.
        holderHeader.moreButton.setVisibility(View.GONE);

        Glide.with(this.fragment)
            .load(a.imageUrl)
            .placeholder(R.drawable.global_album_default)
            .error(R.drawable.global_album_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holderHeader.image);

        // A fresh listener on each bind keeps the position right on recycled rows.
        view.setOnClickListener(new SearchAlbumItemClickListener(this, i));

        return view;
    }

}
