/*
 * Lists channel groups, one row per group, each with a title and an ExpendGridView of the group's
 * entries driven by a DoubanDetailAdapter. setGroups replaces the list and refreshes. Each getView
 * reuses the row's holder and grid adapter, swaps in the group's entries, and rebinds the click
 * and preset handlers to this adapter and the row position.
 */
package com.galsaza.action.douban;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.view.ExpendGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道适配器
 */
public class DoubanChannelAdapter extends BaseListAdapter {

    /**
     * 数据
     */
    List<org.teleal.cling.support.c.a.a.d.e> groups = new ArrayList<>();

    /**
     * 数据项点击事件
     */
    public ChannelItemClickListener itemClickListener;
    /**
     * 头点击事件
     */
    public ChannelHeaderClickListener headerClickListener;

    /**
     * 上下文
     */
    Context context;

    /**
     * 设置频道数据
     *
     * @param list_in 频道数据
     */
    public void setGroups(List<org.teleal.cling.support.c.a.a.d.e> list_in) {
        // The list is kept by reference, so later changes to it show after the next
        // notifyDataSetChanged; a null list gives a count of zero.
        groups = list_in;
        notifyDataSetChanged();
    }

    public DoubanChannelAdapter(Context context_in) {
        this.context = context_in;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Returns the position itself, not the group, so callers needing data must index groups.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChannelGroupHolder holder;

        if (convertView == null) {
            holder = new ChannelGroupHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_douban_chlsgroup, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
            holder.gridView = (ExpendGridView) convertView.findViewById(R.id.vgrid);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.id_layout);
            convertView.setTag(holder);
        } else {
            holder = (ChannelGroupHolder) convertView.getTag();
        }

        // The title is field s of the first entry in the group's c. Every group therefore needs at
        // least one entry in c, and that entry must be a d.b, or get(0) or the cast throws.
        org.teleal.cling.support.c.a.a.d.e mGroupDouban = groups.get(position);
        String strTitle = ((org.teleal.cling.support.c.a.a.d.b) mGroupDouban.c.get(0)).s;
        holder.titleView.setText(strTitle);
        holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
        holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.content_bg));

        DoubanDetailAdapter adapter = null;

        // A recycled row keeps its grid adapter, so only the first bind creates one and gives it
        // this adapter's image loader; later binds only replace its items.
        if (holder.gridView.getAdapter() == null) {
            adapter = new DoubanDetailAdapter(context);
            adapter.setImageLoader(imageLoader);
            holder.gridView.setAdapter(adapter);
        } else {
            adapter = (DoubanDetailAdapter) holder.gridView.getAdapter();
        }

        adapter.items = mGroupDouban.c;
        adapter.notifyDataSetChanged();

        // Handlers are rebuilt on every bind because a recycled row may now show a different
        // position; keeping the old ones would report the previous row.
        adapter.clickListener = new GroupItemClickHandler(this, position);
        adapter.presetListener = new GroupPresetHandler(this);

        return convertView;
    }

}
