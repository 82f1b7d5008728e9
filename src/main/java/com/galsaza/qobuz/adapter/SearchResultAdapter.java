/*
 * Renders a mixed search result list in which each MediaItem subtype picks one of eight row
 * layouts: search box, two text-row styles, album, track, artist, an article-style artist row and
 * playlist. getItemViewType maps each item to a type, using the item's own viewType unless it is
 * -1. getView uses that one type both to inflate and to bind, so the two methods must agree on
 * every type. Row clicks go to the item listener and track more buttons go to the more listener,
 * each through a click listener created with the row position on every bind. Images load through
 * Glide scoped to the given fragment.
 */
package com.galsaza.qobuz.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.search.AlbumInfo;
import com.galsaza.model.qobuz.search.ArtistInfo;
import com.galsaza.model.qobuz.search.PlaylistInfo;
import com.galsaza.model.qobuz.search.QobuzTrackEntry;
import com.galsaza.model.qobuz.search.SearchArtistItem;
import com.galsaza.model.qobuz.search.SearchBoxItem;
import com.galsaza.utils.DurationFormatter;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

public final class SearchResultAdapter extends BaseCardAdapter
{
    private Context                                context       = null;

    /**
     * Null until setItems is called, and getCount reports zero rows until then. setItems stores
     * the caller's list reference.
     */
    private List<com.galsaza.model.qobuz.MediaItem> items         = null;
    /**
     * Both listeners are package-visible so the click listener classes can read them at click
     * time. A null listener makes the matching click do nothing.
     */
    SearchItemListener                             itemListener  = null;
    SearchMoreListener                             moreListener = null;
    private Fragment                               fragment      = null;

    public SearchResultAdapter(Context context, Fragment fragment)
    {
        this.context = context;
        this.fragment = fragment;
    }

    public void setItemListener(SearchItemListener itemListener)
    {
        this.itemListener = itemListener;
    }

    public void setMoreListener(SearchMoreListener moreListener)
    {
        this.moreListener = moreListener;
    }

    public void setItems(List<com.galsaza.model.qobuz.MediaItem> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each subtype falls back to a fixed layout when its viewType is -1 and otherwise uses the
        // item's own viewType. For example, an AlbumInfo with viewType -1 maps to 3, the album
        // row, and one with viewType 2 maps to a plain text row. Values must stay within 0 to 7 to
        // fit getViewTypeCount.
        int type = 0;

        MediaItem item = this.items.get(position);

        if (item instanceof AlbumInfo)
        {
            AlbumInfo i = (AlbumInfo) item;
            type = (i.viewType == -1) ? 3 : i.viewType;
        }
        else if (item instanceof SearchArtistItem)
        {
            SearchArtistItem i = (SearchArtistItem) item;
            type = (i.viewType == -1) ? 6 : i.viewType;
        }
        else if (item instanceof ArtistInfo)
        {
            ArtistInfo i = (ArtistInfo) item;
            type = (i.viewType == -1) ? 5 : i.viewType;
        }
        else if (item instanceof QobuzTrackEntry)
        {
            QobuzTrackEntry i = (QobuzTrackEntry) item;
            type = (i.viewType == -1) ? 4 : i.viewType;
        }
        else if (item instanceof PlaylistInfo)
        {
            PlaylistInfo i = (PlaylistInfo) item;
            type = (i.viewType == -1) ? 7 : i.viewType;
        }
        else if (item instanceof SearchBoxItem)
        {
            // The search box row always uses type 0, whatever fields the item carries.
            type = 0;
        }
        else
        {
            // Any other MediaItem subtype falls back to the base adapter's view type.
            type = super.getItemViewType(position);
        }

        return type;
    }

    @Override
    public int getViewTypeCount()
    {
        // Eight types, 0 through 7, matching the cases in getView. The list keeps a recycle pool
        // per type, so a reused view always has the layout inflated for its type.
        return 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Computed once here so inflation and binding below both work from the same type.
        int type = getItemViewType(position);
        SearchViewHolder holder = null;

        // A view is inflated only when none is handed back for reuse. A reused one comes from the
        // same type's pool and already carries a matching holder.
        if (convertView == null)
        {
            switch (type)
            {
            case 0:
                holder = new SearchViewHolder(SearchResultAdapter.this);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ttpod_search_box, null);
                holder.view = convertView;
                holder.searchBox = (RelativeLayout) convertView.findViewById(R.id.vsearch_box);
                break;

            // Types 1 and 2 share the group layout and differ only in the colours set during
            // binding.
            case 1:
            case 2:
                holder = new SearchViewHolder(SearchResultAdapter.this);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_group, null);
                holder.view = convertView;
                holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
                break;

            case 3:
                holder = new SearchViewHolder(SearchResultAdapter.this);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_album, null);
                holder.view = convertView;
                holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
                holder.subtitle = (TextView) convertView.findViewById(R.id.vtxt2);
                holder.info1 = (TextView) convertView.findViewById(R.id.vtxt3);
                holder.info2 = (TextView) convertView.findViewById(R.id.vtxt4);
                break;

            case 4:
                holder = new SearchViewHolder(SearchResultAdapter.this);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_tracks, null);
                holder.view = convertView;
                holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
                holder.subtitle = (TextView) convertView.findViewById(R.id.vtxt2);
                holder.info1 = (TextView) convertView.findViewById(R.id.vtxt3);
                holder.info2 = (TextView) convertView.findViewById(R.id.vtxt4);
                holder.info3 = (TextView) convertView.findViewById(R.id.vtxt5);
                holder.more = (ImageView) convertView.findViewById(R.id.vmore);
                break;

            case 5:
                holder = new SearchViewHolder(SearchResultAdapter.this);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_artist, null);
                holder.view = convertView;
                holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
                holder.subtitle = (TextView) convertView.findViewById(R.id.vtxt2);
                break;

            // The article row looks up no child views, so binding only attaches the row click
            // listener.
            case 6:
                holder = new SearchViewHolder(SearchResultAdapter.this);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_articles, null);
                holder.view = convertView;
                break;

            case 7:
                holder = new SearchViewHolder(SearchResultAdapter.this);
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_search_playlists, null);
                holder.view = convertView;
                holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
                holder.subtitle = (TextView) convertView.findViewById(R.id.vtxt2);
                holder.info1 = (TextView) convertView.findViewById(R.id.vtxt3);
                holder.info2 = (TextView) convertView.findViewById(R.id.vtxt4);
                holder.view = convertView;
                break;
            }

            // The holder is stored in the view's tag so that a reused view gives back its cached
            // child views.
            convertView.setTag(holder);
        }
        else
        {
            holder = (SearchViewHolder) convertView.getTag();
        }

        MediaItem item = this.items.get(position);

        // Header rows get a grey background and grey text. The title comes from title for albums
        // and tracks and from groupTitle for artist and playlist items.
        if (type == 1)
        {
            holder.view.setBackgroundColor(this.context.getResources().getColor(R.color.vlist_sperator_gray_a60));
            holder.title.setTextColor(this.context.getResources().getColor(R.color.gray));

            if (item instanceof AlbumInfo)
            {
                AlbumInfo i = (AlbumInfo) item;
                holder.title.setText(i.title);
            }
            else if (item instanceof QobuzTrackEntry)
            {
                QobuzTrackEntry i = (QobuzTrackEntry) item;
                holder.title.setText(i.title);
            }
            else if (item instanceof ArtistInfo)
            {
                ArtistInfo i = (ArtistInfo) item;
                holder.title.setText(i.groupTitle);
            }
            else if (item instanceof SearchArtistItem)
            {
                SearchArtistItem i = (SearchArtistItem) item;
                holder.title.setText(i.groupTitle);
            }
            else if (item instanceof PlaylistInfo)
            {
                PlaylistInfo i = (PlaylistInfo) item;
                holder.title.setText(i.groupTitle);
            }
        }
        else if (type == 3)
        {
            /*
             * Album
             */
            AlbumInfo i = (AlbumInfo) item;
            // Album row: title, artist, and the hi-res and release-info labels, each hidden and
            // cleared when it does not apply.
            holder.title.setText(i.title);
            holder.subtitle.setText(i.artistName);

            if (i.hiRes)
            {
                holder.info1.setVisibility(View.VISIBLE);
                holder.info1.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
            }
            else
            {
                holder.info1.setVisibility(View.GONE);
                holder.info1.setText("");
            }

            // When StringUtils.isEmpty reports the release info as empty, the label is hidden and
            // its text cleared.
            if (StringUtils.isEmpty(i.releaseInfo))
            {
                holder.info2.setVisibility(View.GONE);
                holder.info2.setText("");
            }
            else
            {
                holder.info2.setVisibility(View.VISIBLE);
                holder.info2.setText(i.releaseInfo);
            }

            Glide.with(this.fragment).load(i.coverUrl).placeholder(MediaItem.defaultCover)
                    .error(MediaItem.defaultCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);
        }
        else if (type == 5)
        {
            /*
             * artist
             */
            ArtistInfo i = (ArtistInfo) item;
            // Artist row: the name plus an album count built from the string field albumCount.
            holder.title.setText(i.name);

            // An empty albumCount gives 0. A non-numeric one makes parseInt throw
            // NumberFormatException.
            int count = 0;

            if (!StringUtils.isEmpty(i.albumCount))
            {
                count = Integer.parseInt(i.albumCount);
            }

            // A count of 0 or 1 picks R.string.album and larger counts pick R.string.Albums, both
            // lower-cased. For example, a count of 12 becomes 12 followed by the lower-cased
            // Albums string.
            String s = (count + " " + ((count <= 1) ? this.context.getResources().getString(R.string.album).toLowerCase() : this.context
                    .getResources().getString(R.string.Albums).toLowerCase()));

            holder.subtitle.setText(s);
            Glide.with(this.fragment).load(i.imageUrl).placeholder(MediaItem.defaultCover)
                    .error(MediaItem.defaultCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);
        }
        else if (type == 4)
        {
            /*
             * track
             */
            QobuzTrackEntry i = (QobuzTrackEntry) item;
            // Track row: title, artist, availability and hi-res labels, a detail line, a playing
            // highlight and a more button.
            holder.title.setText(i.title);
            holder.subtitle.setText(i.artistName);

            // An unstreamable track shows the unavailable label even when fullTrack is false.
            // info1 is hidden and cleared only for streamable full tracks.
            if (!i.streamable)
            {
                holder.info1.setVisibility(View.VISIBLE);
                holder.info1.setText(this.context.getResources().getString(R.string.unavailale));
            }
            else
            {
                if (!i.fullTrack)
                {
                    holder.info1.setVisibility(View.VISIBLE);
                    holder.info1.setText(this.context.getResources().getString(R.string.extract));
                }
                else
                {
                    holder.info1.setVisibility(View.GONE);
                    holder.info1.setText("");
                }
            }

            if (i.hiRes)
            {
                holder.info2.setVisibility(View.VISIBLE);
                holder.info2.setText(this.context.getResources().getString(R.string.HI_RES).toUpperCase());
            }
            else
            {
                holder.info2.setVisibility(View.GONE);
                holder.info2.setText("");
            }

            holder.info3.setText(i.detail);

            // The title colour is set here only while a device is active.
            if (WAApplication.instance.activeDevice != null)
            {
                PlayerStatus ps = WAApplication.instance.activeDevice.playerStatus;

                int color = this.context.getResources().getColor(R.color.song_title_fg);
                // Both titles are trimmed before comparing. A match draws this row's title in
                // song_title_fg and any other title in white.
                if (ps.currentAlbum.title.trim().equals(i.title.trim()))
                {
                    holder.title.setTextColor(color);
                }
                else
                {
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
                }
            }

            Glide.with(this.fragment).load(i.coverUrl).placeholder(MediaItem.defaultCover)
                    .error(MediaItem.defaultCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);
            // Rebound on every call so the more button reports the position the recycled row now
            // shows.
            holder.more.setOnClickListener(new SearchMoreClickListener(SearchResultAdapter.this, position));
        }
        else if (type == 7)
        {
            /*
             * playlist
             */
            PlaylistInfo i = (PlaylistInfo) item;
            // Playlist row: name, owner, description, formatted duration and the first cover
            // image.
            holder.title.setText(i.name);
            holder.subtitle.setText("By " + i.owner);
            holder.info1.setText(i.description);

            // duration is an integer held as a string and passed to DurationFormatter. A
            // non-numeric value makes parseInt throw NumberFormatException.
            if (!StringUtils.isEmpty(i.duration))
            {
                int duration = Integer.parseInt(i.duration);
                holder.info2.setText(DurationFormatter.format(duration));
            }
            else
            {
                holder.info2.setText("");
            }

            // Loads only the first of the image URLs, and only when at least one exists.
            if (i.imageUrls != null && i.imageUrls.length > 0)
            {
                Glide.with(this.fragment).load(i.imageUrls[0]).placeholder(MediaItem.defaultCover)
                        .error(MediaItem.defaultCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);
            }
        }
        else if (type == 2)
        {
            /*
             * pure text list
             */
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));

            // Plain text rows choose the title field per subtype exactly as header rows do, but in
            // white text.
            if (item instanceof AlbumInfo)
            {
                AlbumInfo i = (AlbumInfo) item;
                holder.title.setText(i.title);
            }
            else if (item instanceof QobuzTrackEntry)
            {
                QobuzTrackEntry i = (QobuzTrackEntry) item;
                holder.title.setText(i.title);
            }
            else if (item instanceof ArtistInfo)
            {
                ArtistInfo i = (ArtistInfo) item;
                holder.title.setText(i.groupTitle);
            }
            else if (item instanceof SearchArtistItem)
            {
                SearchArtistItem i = (SearchArtistItem) item;
                holder.title.setText(i.groupTitle);
            }
            else if (item instanceof PlaylistInfo)
            {
                PlaylistInfo i = (PlaylistInfo) item;
                holder.title.setText(i.groupTitle);
            }
        }

        // Every switch case sets holder.view, so each row, the search box included, gets an item
        // click listener bound to its current position.
        if (holder.view != null)
        {
            holder.view.setOnClickListener(new SearchItemClickListener(SearchResultAdapter.this, position));
        }

        return convertView;
    }
}
