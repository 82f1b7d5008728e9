/*
 * Shows recent songs as rows with a name, a singer and a check icon whose image reflects each
 * song's checked flag. Rows are recycled through a RecentSongHolder kept in the view tag. Each
 * bind attaches a fresh RecentSongClickListener, so icon taps report the row's current position
 * and icon view to the listener.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.RecentSong;

import java.util.List;

/**
 * 最近听习管理列表
 */
public final class RecentSongAdapter extends BaseAdapter
{
    private Context context = null;
    /**
     * Null until setSongs is called, and getCount reads it without a check, so setSongs must run
     * before the list asks for its count.
     */
    List<RecentSong> songs = null;

    RecentSongIconCallback listener;


    public RecentSongAdapter(Context context)
    {
        super();
        this.context = context;
    }

    public void setClickListener(RecentSongIconCallback clickListener)
    {
        this.listener = clickListener;
    }

    /**
     * Keeps the list by reference and does not notify; call notifyDataSetChanged after replacing
     * it.
     */
    public void setSongs(List<RecentSong> songs)
    {
        this.songs = songs;
    }

    @Override
    public int getCount()
    {
        return songs.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the RecentSong.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        RecentSongHolder holder = null;
        if (convertView == null)
        {
            holder = new RecentSongHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recently_mgt, null);
            holder.checkedIcon = (ImageView) convertView.findViewById(R.id.item_checkedImg);
            holder.songName = (TextView) convertView.findViewById(R.id.vsongname);
            holder.singer = (TextView) convertView.findViewById(R.id.vsinger);
            convertView.setTag(holder);
        }
        else
        {
            holder = (RecentSongHolder) convertView.getTag();
        }

        holder.songName.setTextColor(context.getResources().getColor(R.color.white));

        RecentSong song = songs.get(position);

        // Both states set an image explicitly, because a recycled row may still show the previous
        // song's state.
        if (song.isChecked())
        {
            holder.checkedIcon.setImageResource(R.drawable.icon_music_checked_pressed);
        }
        else
        {
            holder.checkedIcon.setImageResource(R.drawable.icon_music_checked);
        }

        // Passing the icon view to the callback lets it change the check image in place without
        // rebinding the row.
        final ImageView icon = holder.checkedIcon;
        holder.checkedIcon.setOnClickListener(new RecentSongClickListener(this, position, icon));
        holder.songName.setText(song.getInfo().name);
        holder.singer.setText(song.getInfo().singer);

        return convertView;
    }

}
