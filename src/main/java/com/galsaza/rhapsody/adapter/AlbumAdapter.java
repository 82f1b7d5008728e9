/*
 * Binds a list of Album objects to rows that show a cover image, a title and an artist name.
 * Callers set the display with limitToTwo, setShowNumbers and enableExtra, then pass data to
 * setAlbums, which redraws. getCount caps the row count by limit, and getView fills a new or
 * recycled row through an AlbumViewHolder. The display flags are read again on every bind, so a
 * change to them shows the next time rows are bound.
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

public final class AlbumAdapter extends BaseListAdapter {
    private List<Album> albums;
    private LayoutInflater inflater;
    private Fragment fragment;
    /**
     * Maximum number of rows; it starts at -1, and any value that is not above zero means no cap.
     */
    private int limit;
    private boolean showNumbers;
    private boolean showExtra;
    
    public AlbumAdapter(Fragment fragment) {
        this.albums = null;
        this.inflater = null;
        this.fragment = null;
        this.limit = -1;
        this.showNumbers = false;
        this.showExtra = false;
        this.inflater = LayoutInflater.from(WAApplication.instance);
        this.fragment = fragment;
    } // end constructor
    
    /**
     * Caps the adapter at two rows. It does not notify the view, so the cap shows only on the next
     * refresh, such as the one setAlbums triggers.
     */
    public final void limitToTwo() {
        this.limit = 2;
    } // end limitToTwo
    
    public final void setAlbums(List<Album> albums) {
        this.albums = albums;
        this.notifyDataSetChanged();
    } // end setAlbums
    
    public final void setShowNumbers(final boolean showNumbers) {
        this.showNumbers = showNumbers;
    } // end setShowNumbers
    
    public final void enableExtra() {
        this.showExtra = true;
    } // end enableExtra
    
    @Override
    public final int getCount() {
        // With a cap, the count is the smaller of list size and cap: limit 2 with 5 albums gives
        // 2, and with 1 album gives 1. A null list gives 0 either way.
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
        final AlbumViewHolder viewHolder;
        
        // A null convertView means there is no row to recycle. A new row is inflated, its views
        // are looked up once and cached in the tag, and recycled rows reuse that cached holder.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.rhapsody_album_item, null);
            
            viewHolder = new AlbumViewHolder(this, (byte) 0);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.vimg);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.artistView = (TextView) convertView.findViewById(R.id.tv_artist_name);
                        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AlbumViewHolder) convertView.getTag();
        } // end if
        
        final Album album = this.albums.get(position);
        
        // The cover address is built by putting the album id into a fixed image-server URL
        // template. It then goes through ServiceClient.address before the inherited loadCover gets
        // it along with the fragment.
        final String coverUrl = String.format("http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", album.id);
        this.loadCover(this.fragment, ServiceClient.address(coverUrl), viewHolder.cover);
        
        // Numbered titles use the 1-based position, so position 2 shows as "3." followed by the
        // title.
        if (this.showNumbers) {
            viewHolder.nameView.setText((position + 1) + "." + album.title);
        } else {
            viewHolder.nameView.setText(album.title);
        } // end if
        
        if (this.showExtra) {
            // Only the first tag is shown, appended in parentheses after the title set above; a
            // missing or empty tag list adds nothing.
            if (album.tags != null && album.tags.items != null && album.tags.items.size() > 0) {
                viewHolder.nameView.append("(" + album.tags.items.get(0) + ")");
            } // end if
        } // end if
        
        viewHolder.artistView.setText(album.artist.name);
        
        // The first two rows get a top padding of the px10 dimension. Every other row is reset to
        // zero so a recycled row does not keep that padding.
        if (position == 0 || position == 1) {
            convertView.setPadding(0, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px10), 0, 0);
        } else {
            convertView.setPadding(0, 0, 0, 0);
        } // end if
        
        return convertView;
    } // end getView
}
