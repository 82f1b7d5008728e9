/*
 * Renders the play queue as list rows built from MusicTrack2 entries, each with a title, a
 * source-and-artist line and a duration. Each title is coloured to mark the track that the active
 * device's PlayerStatus reports as playing, matched on title, artist and source. A 1-based
 * selected position can narrow that mark to a single row. Rows cache their views in a
 * PlayQueueViewHolder tag, and each bind attaches a PlayQueueClickListener that hands the row
 * position to the listener from setListener.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.DeviceUtils;
import com.galsaza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.ModelUtil;

public final class PlayQueueAdapter extends ImageBaseAdapter {
    Context context;
    OnQueueItemClickListener listener;
    /**
     * 1-based: a value n in 1..size marks row n-1. A value of 0 or anything out of range turns the
     * narrowing off, so every row matching the playing track is highlighted.
     */
    private int selectedPosition = 0;
    /**
     * Starts empty. setSongs may replace it with null, which getCount treats as zero rows.
     */
    List<MusicTrack2> songs = new ArrayList();

    public PlayQueueAdapter(Context c) {
        this.context = c;
    }

    /**
     * Compares trimmed trackSource values. Returns 0 both when the first song matches and when none
     * does, so callers cannot tell the two apart.
     */
    public final int indexOfSource(String source) {
        int idx = 0;
        while (idx < this.songs.size()) {
            // Both sides are trimmed, so " abc " matches "abc". A null trackSource or source
            // throws.
            if (this.songs.get(idx).trackSource.trim().equals(source.trim())) {
                return idx;
            }
            idx++;
        }
        return 0;
    }

    public final int getCount() {
        return this.songs == null ? 0 : this.songs.size();
    }

    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayQueueViewHolder vHolder;
        if (convertView == null) {
            vHolder = new PlayQueueViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_current_playing_queue, null);
            vHolder.titleText = (TextView) convertView.findViewById(R.id.vsong_name);
            vHolder.artistText = (TextView) convertView.findViewById(R.id.vsinger_name);
            vHolder.durationText = (TextView) convertView.findViewById(R.id.vduration);
            ViewUtils.applyLayout((ViewGroup) convertView);
            vHolder.rootView = convertView;
            convertView.setTag(vHolder);
        } else {
            vHolder = (PlayQueueViewHolder) convertView.getTag();
        }
        MusicTrack2 song = this.songs.get(position);
        vHolder.titleText.setText(song.title);
        // Holds the source label shown before the artist; for example, source "Local" and artist
        // "X" give "Local-X".
        String titleText = song.source;
        // The matching source, compared ignoring case, is swapped for the localized title_tune
        // label only while DeviceUtils.isConnected() returns true.
        if (titleText.equalsIgnoreCase("tunein") && DeviceUtils.isConnected()) {
            titleText = this.context.getString(R.string.title_tune);
        }
        vHolder.artistText.setText(titleText + "-" + song.artist);
        // A duration of 0 or 1 is shown as no duration.
        if (song.duration == 0 || song.duration == 1) {
            vHolder.durationText.setText("");
        } else {
            // Integer division by 1000 happens before formatting, so 215500 becomes 215 whole
            // seconds.
            vHolder.durationText.setText(ModelUtil.toTimeString(song.duration / 1000));
        }
        // With no active device the title colour is not touched, so a recycled row keeps the
        // colour from its previous bind.
        if (WAApplication.instance.activeDevice != null) {
            PlayerStatus status = WAApplication.instance.activeDevice.playerStatus;
            int activeColor = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
            int color;
            // Title, artist and source must all equal the playing album's values,
            // case-sensitively; any mismatch gives white.
            if (status.currentAlbum.title.equals(song.title)) {
                if (status.currentAlbum.artist.equals(song.artist)) {
                    if (status.currentAlbum.source.equals(song.source)) {
                        color = activeColor;
                        // Example: with selectedPosition 3 and the playing track queued at rows 2
                        // and 5, only row 2 keeps the highlight and row 5 turns white.
                        if (this.selectedPosition > 0 && this.selectedPosition <= this.songs.size()) {
                            if (position == this.selectedPosition - 1) {
                                color = activeColor;
                            } else {
                                color = WAApplication.instance.getResources().getColor(R.color.white);
                            }
                        }
                    } else {
                        color = this.context.getResources().getColor(R.color.white);
                    }
                } else {
                    color = this.context.getResources().getColor(R.color.white);
                }
            } else {
                color = this.context.getResources().getColor(R.color.white);
            }
            vHolder.titleText.setTextColor(color);
        }
        // Re-created on every bind, so a recycled row reports its current position.
        vHolder.rootView.setOnClickListener(new PlayQueueClickListener(this, position));
        return convertView;
    }

    public final List<MusicTrack2> getSongs() {
        return this.songs;
    }

    public final void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    public final void setListener(OnQueueItemClickListener listener) {
        this.listener = listener;
    }

    public final void setSongs(List<MusicTrack2> songs) {
        this.songs = songs;
    }
}
