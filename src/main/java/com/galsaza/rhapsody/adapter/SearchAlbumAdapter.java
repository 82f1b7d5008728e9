/*
 * Binds album search results to rows with a cover, a title, an artist and an optional more button,
 * using a SearchAlbumViewHolder cached in each row's tag. setAlbums replaces the list and redraws,
 * and showMore turns on the more button for rows bound afterwards. getCount returns the list size,
 * or 0 while no list is set.
 */
package com.galsaza.rhapsody.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.action.music.ServiceClient;
import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

public final class SearchAlbumAdapter extends BaseListAdapter {
    private Fragment fragment;
    private LayoutInflater inflater;
    private List<Album> albums;
    private boolean showMore;
    private int limit;
    
    public SearchAlbumAdapter(Fragment fragment) {
        this.fragment = null;
        this.albums = null;
        this.inflater = null;
        this.limit = -1;
        this.showMore = false;
        this.inflater = LayoutInflater.from(WAApplication.instance);
        this.fragment = fragment;
    } // end constructor
    
    /**
     * Sets a flag only. It does not redraw, so visible rows change on their next bind.
     */
    public final void showMore() {
        this.showMore = true;
    } // end showMore
    
    public final void setAlbums(List<Album> albums) {
        this.albums = albums;
        this.notifyDataSetChanged();
    } // end setAlbums
    
    @Override
    public final int getCount() {
        int count = 0;
        if (this.limit > 0) {
            if (this.albums != null)
            count = this.albums.size() > this.limit ? this.limit : this.albums.size();
        } else {
            count = this.albums == null ? 0 : this.albums.size();
        } // end if
        return count;
    } // end getCount

    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    } // end getItem

    @Override
    public final long getItemId(int position) {
        return super.getItemId(position);
    } // end getItemId

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final SearchAlbumViewHolder viewHolder;
        
        // New rows are inflated and their four views are cached in a holder stored as the view
        // tag; recycled rows read that holder back.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.rhapsody_search_item2, null);
            
            viewHolder = new SearchAlbumViewHolder(this, (byte) 0);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.vimg);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.vtxt1);
            viewHolder.artistView = (TextView) convertView.findViewById(R.id.vtxt2);
            viewHolder.moreButton = (ImageView) convertView.findViewById(R.id.item_more);
                        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchAlbumViewHolder) convertView.getTag();
        } // end if
        
        // Visibility is set on every bind, in both directions, because a recycled row keeps
        // whatever state its previous binding gave it. GONE also removes the button's space.
        if (this.showMore) {
            viewHolder.moreButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moreButton.setVisibility(View.GONE);
        } // end if
        
        final Album album = this.albums.get(position);
        
        // The cover address comes from a fixed image-server URL template with the album id filled
        // in. It passes through ServiceClient.address and then goes to the inherited loadCover
        // with the fragment.
        final String coverUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", album.id);
        this.loadCover(this.fragment, ServiceClient.address(coverUrl), viewHolder.cover);
        
        viewHolder.titleView.setText(album.title);
        viewHolder.artistView.setText(album.artist.name);
        
        return convertView;
    } // end getView
}
