/*
 * Shows a list of media items in one shared row layout with four boxes, choosing the visible box
 * from layoutMode on each bind. Mode 0 renders rows with a track count and an ownership label,
 * modes 1 and 2 render image rows with one or two lines of text, and mode 3 renders track rows
 * with artist, duration, a now-playing highlight and a more button. setTracks sets the list and
 * the mode together, and the more button's TrackMoreClickListener reads the adapter's tracks and
 * moreListener when clicked.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseImageAdapter;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.OwnedMediaItem;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.c_2;

public final class TrackListAdapter2 extends BaseImageAdapter
{
    private Context context = null;
    /**
     * Values 0 to 3 pick a box; any other value leaves the row's boxes unchanged.
     */
    private int layoutMode = 0;
    /**
     * Package-private so TrackMoreClickListener can read it at click time; null makes the button
     * do nothing.
     */
    TrackMoreListener moreListener;
    private Resources resources = null;
    /**
     * Also read by TrackMoreClickListener when clicked, so a click reports whichever list is
     * current then.
     */
    List<MediaItem> tracks = new ArrayList<>();

    public TrackListAdapter2(Context context)
    {
        this.context = context;
        this.resources = WAApplication.instance.getResources();
    }

    public final void setTracks(int layoutMode, List<MediaItem> tracks)
    {
        // List and mode are replaced together, so rows are always bound with the mode passed
        // alongside their list.
        this.tracks = tracks;
        this.layoutMode = layoutMode;
    }

    public final void setMoreListener(TrackMoreListener moreListener)
    {
        this.moreListener = moreListener;
    }

    @Override
    public final int getCount()
    {
        return this.tracks == null ? 0 : this.tracks.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Boxed position rather than the track.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        TrackViewHolder holder;
        if (convertView == null)
        {
            holder = new TrackViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_mymusic_tracks, null);
            // The holder starts empty; each bind fills the fields of its mode's box, because a
            // recycled view can be rebound under a different mode.
            convertView.setTag(holder);
        }
        else
        {
            holder = (TrackViewHolder)convertView.getTag();
        }
        // Indexes tracks directly; getCount returns 0 for a null list, so no position is requested
        // then.
        MediaItem item = this.tracks.get(position);
        // each layout mode shows only its own box of the shared item layout
        if (this.layoutMode == 0)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.VISIBLE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon1));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle1));
            holder.descriptionView = ((TextView)convertView.findViewById(R.id.vdescription1));
            holder.tracksView = ((TextView)convertView.findViewById(R.id.vtxt_tracks1));
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.titleView.setText(item.title);
            // A space separates the count from the lowercased string: a trackCount of 12 yields
            // 12, a space, then that text.
            holder.tracksView.setText(item.trackCount + " " + this.resources.getString(R.string.sourcemanage_tidal_007).toLowerCase());
            // Case-insensitive owner check: "user", "User" and "USER" all select string 012, while
            // any other owner, or an item that is not an OwnedMediaItem, gets 014; a null owner
            // would throw here.
            if ((item instanceof OwnedMediaItem) && ((OwnedMediaItem)item).owner.toUpperCase().equals("USER".toUpperCase()))
                holder.descriptionView.setText(this.resources.getString(R.string.sourcemanage_tidal_012));
            else
                holder.descriptionView.setText(this.resources.getString(R.string.sourcemanage_tidal_014));
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_012);
        }
        else if (this.layoutMode == 1)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.VISIBLE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon2));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle2));
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            // Mode 1 shows only the subtitle.
            holder.titleView.setText(item.subtitle);
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_014);
        }
        else if (this.layoutMode == 2)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.VISIBLE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.GONE);
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon3));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle3));
            // Mode 2 shows the title over the subtitle.
            holder.descriptionView = ((TextView)convertView.findViewById(R.id.vdescription3));
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.titleView.setText(item.title);
            holder.descriptionView.setText(item.subtitle);
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_013);
        }
        else if (this.layoutMode == 3)
        {
            ((RelativeLayout)convertView.findViewById(R.id.vbox1)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox2)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox3)).setVisibility(View.GONE);
            ((RelativeLayout)convertView.findViewById(R.id.vbox4)).setVisibility(View.VISIBLE);
            holder.moreButton = ((Button)convertView.findViewById(R.id.vmore4));
            holder.numberView = ((TextView)convertView.findViewById(R.id.vnum4));
            holder.iconView = ((ImageView)convertView.findViewById(R.id.vicon4));
            holder.artistView = ((TextView)convertView.findViewById(R.id.vartist4));
            holder.titleView = ((TextView)convertView.findViewById(R.id.vtitle4));
            holder.durationView = ((TextView)convertView.findViewById(R.id.vduration4));
            // These three visibility calls run on every mode-3 bind, so the number view stays
            // hidden even though its text is set.
            holder.iconView.setVisibility(View.VISIBLE);
            holder.numberView.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
            // One-based row number: position 0 shows "1".
            holder.numberView.setText("" + (position + 1));
            holder.titleView.setText(item.title);
            holder.artistView.setText(item.subtitle);
            holder.durationView.setText(c_2.a(item.duration));
            if (this.imageLoader != null)
                loadImage(item.imageUrl, holder.iconView, R.drawable.sourcemanage_tidalhome_013);
            // With no active device, no text colours and no more-button listener are set on this
            // bind, so a recycled row keeps those from its previous bind.
            if (WAApplication.instance.activeDevice != null)
            {
                // playerStatus and its currentAlbum fields must be non-null here.
                PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
                // highlight the track that is currently playing
                if (playerStatus.currentAlbum.title.equals(item.title) && playerStatus.currentAlbum.id.equals(item.id) && playerStatus.currentAlbum.subtitle.equals(item.subtitle))
                {
                    // On a match only the title colour changes; artist and duration keep whatever
                    // colour they already had.
                    holder.titleView.setTextColor(this.context.getResources().getColor(R.color.song_title_fg));
                }
                else
                {
                    holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
                    holder.artistView.setTextColor(this.context.getResources().getColor(R.color.dark_gray));
                    holder.durationView.setTextColor(this.context.getResources().getColor(R.color.dark_gray));
                }
                // Rebuilt on each bind so the button reports this row's current position.
                holder.moreButton.setOnClickListener(new TrackMoreClickListener(this, position));
            }
        }
        return convertView;
    }
}
