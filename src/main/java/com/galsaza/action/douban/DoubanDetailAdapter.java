/*
 * Fills each channel's grid with cells showing a title, a count, a cover, a playing beat and a
 * preset button. getView sizes each cell from the screen width and marks the cell whose picture
 * URL matches the Douban album now playing on the active device. It loads the cover through the
 * image loader and binds the cover and preset click handlers with the item's position or entry.
 */
package com.galsaza.action.douban;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DoubanAlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.view.alarm.util.StringUtils;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道项适配器
 */
public final class DoubanDetailAdapter extends BaseListAdapter {

    /**
     * 数据项
     */
    List<org.teleal.cling.support.c.a.a.d.a_2> items = new ArrayList<>();
    /**
     * 上下文
     */
    Context context;
    /**
     * 事件
     */
    public DetailItemClickListener clickListener;
    /**
     * Set by DoubanChannelAdapter each time its row is bound.
     */
    public DetailPresetListener presetListener;

    /**
     * 构造
     * 
     * @param context_in 上下文
     */
    public DoubanDetailAdapter(Context context_in) {
        this.context = context_in;
    }

    /**
     * 数量
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 数据项
     */
    @Override
    public Object getItem(int position) {
        // Unlike DoubanChannelAdapter, returns the entry itself; a position outside items throws.
        return items.get(position);
    }

    /**
     * 数据项ID
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 创建视图
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DetailViewHolder holder;
        if (convertView == null) {
            holder = new DetailViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_douban_chlsgroup_detail, null);
            // A cell is half the screen width wide less 10 and half the screen width tall; with a
            // 1080 px screen that is 530 by 540.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(WAApplication.instance.screenWidth / 2 - 10, WAApplication.instance.screenWidth / 2);
            convertView.setLayoutParams(params);

            holder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
            holder.beatView = (ImageView) convertView.findViewById(R.id.vbeat);
            holder.numView = (TextView) convertView.findViewById(R.id.vnum);
            holder.coverView = (ImageView) convertView.findViewById(R.id.vcover);
            holder.presetButton = (Button) convertView.findViewById(R.id.vpreset);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
            // Applied to recycled views as well, so the screen width is read on every bind.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(WAApplication.instance.screenWidth / 2 - 10, WAApplication.instance.screenWidth / 2);
            convertView.setLayoutParams(params);
        }

        org.teleal.cling.support.c.a.a.d.a_2 item = items.get(position);
        String strName = item.b;
        holder.titleView.setText(strName);
        // The count text is field u of the entry, so every entry must be a d.b or the cast throws.
        holder.numView.setText((String.valueOf(((org.teleal.cling.support.c.a.a.d.b) item).u)));

        holder.coverView.setVisibility(View.VISIBLE);

        String picUrl = ((org.teleal.cling.support.c.a.a.d.b) item).q;

        boolean isPlaying = false;
        DeviceItem mDeviceItem = WAApplication.instance.activeDevice;

        // The playing check needs an active device whose source name passes e.b.i and whose
        // current album is a DoubanAlbumInfo; any other case leaves the beat hidden.
        if (mDeviceItem != null && org.teleal.cling.support.c.a.e.b.i(mDeviceItem.playerStatus.getSourceName())) {
            PlayerStatus playerStatus = mDeviceItem.playerStatus;
            DoubanAlbumInfo album2 = null;
            if (playerStatus.currentAlbum instanceof DoubanAlbumInfo) {
                album2 = (DoubanAlbumInfo) playerStatus.currentAlbum;
            }
            // The match compares the album's picUrl with field q, not with the cover URL in e that
            // is loaded below.
            isPlaying = album2 != null && album2.picUrl.equals(picUrl);
        }

        if (isPlaying) {
            holder.beatView.setVisibility(View.VISIBLE);
            holder.beatView.setBackgroundResource(R.anim.anim_play_beat_note_switch);
            AnimationDrawable anim = (AnimationDrawable) holder.beatView.getDrawable();
            anim.start();
        } else {
            holder.beatView.setVisibility(View.GONE);
        }

        // An empty e shows the default cover directly instead of queueing a load. A non-empty one
        // goes through displayUrl, which shows a cached bitmap at once or loads it on the loader's
        // pool.
        if (StringUtils.isEmpty(item.e)) {
            holder.coverView.setImageResource(R.drawable.msc_bg_douban);
        } else {
            imageLoader.displayUrl(item.e, holder.coverView, R.drawable.msc_bg_douban, null);
        }
        holder.coverView.setOnClickListener(new CoverClickHandler(this, position));

        // INVISIBLE, not GONE, keeps the button's space, so the cell layout does not shift.
        if (AppConfig.edtPassword) {
            holder.presetButton.setVisibility(View.INVISIBLE);
        } else {
            holder.presetButton.setVisibility(View.VISIBLE);
        }

        holder.presetButton.setOnClickListener(new PresetClickHandler(this, item));

        return convertView;
    }

}
