/*
 * Shows the visible subset of a music item list as text rows and spacer rows. Each text row's
 * background is chosen from its neighbours, so a run of rows between spacers gets distinct top,
 * middle and bottom edges. refreshVisibleItems must run before the list shows anything and again
 * whenever item visibility changes. It rebuilds the subset under a lock that getView also holds
 * while reading. Taps on text rows go to a MyMusicClickListener, which dispatches to the listener
 * by item type.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsaza.OPURES.R;
import com.galsaza.model.MyMusicItem;
import com.galsaza.model.MyMusicType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class MyMusicAdapter extends BaseAdapter
{
    /**
     * Guards the swap of visibleItems in refreshVisibleItems against the reads in getView.
     */
    ReentrantLock lock = new ReentrantLock();
    Context context;
    /**
     * The full list given to the constructor, kept by reference. getItems returns this same list,
     * so callers can change visibility flags on it and then call refreshVisibleItems.
     */
    List<MyMusicItem> allItems;
    /**
     * Null until the first refreshVisibleItems; until then getCount reports 0.
     */
    List<MyMusicItem> visibleItems;
    /**
     * Read by MyMusicClickListener at click time.
     */
    MyMusicActionListener listener;


    public MyMusicAdapter(Context context, List<MyMusicItem> myMusicItems)
    {
        super();
        this.context = context;
        allItems = myMusicItems;
    }


    public List<MyMusicItem> getItems()
    {
        return allItems;
    }

    public void setListener(MyMusicActionListener listener)
    {
        this.listener = listener;
    }

    public void refreshVisibleItems()
    {
        lock.lock();
        // Builds the subset in a local list and swaps it in with one reference assignment, so
        // getView never sees a half-filled list. allItems must not be null here.
        List<MyMusicItem> items = new ArrayList<MyMusicItem>();
        for (MyMusicItem item : allItems)
        {
            if (item.visible)
            {
                items.add(item);
            }
        }
        visibleItems = items;
        lock.unlock();
        // Notifies only after the lock is released; each later getView call takes the lock again
        // on its own.
        notifyDataSetChanged();
    }


    @Override
    public int getCount()
    {
        return visibleItems == null ? 0 : visibleItems.size();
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
    public View getView(int position, View convertView, ViewGroup parent)
    {

        try
        {
            lock.lock();

            MyMusicItem data = visibleItems.get(position);
            // Recycled views are ignored: every call inflates a fresh row of the kind its item
            // needs, so the tag's holder type always matches the row.
            convertView = null;

            // 分隔空行
            if (data.type == MyMusicType.EMPTY)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_mymusic_bar_empty, null);
                final EmptyBarHolder holder = new EmptyBarHolder(this, convertView);
                convertView.setTag(holder);

                holder.view.setBackgroundResource(R.drawable.icon_mymusic_bar_empty);
                // The last spacer gets a plain content color instead of the spacer drawable, e.g.
                // position 4 when there are 5 rows.
                if (position == getCount() - 1)
                {
                    holder.view.setBackgroundColor(context.getResources().getColor(R.color.content_bg));
                }

                return convertView;
            }

            // 显示行
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mymusic_bar, null);
            final BarHolder holder = new BarHolder(this, convertView);
            convertView.setTag(holder);

            holder.title.setText(data.title);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.size.setTextColor(context.getResources().getColor(R.color.white));
            holder.icon.setImageResource(data.icon);

            // 设置背景
            holder.row.setBackgroundResource(R.drawable.select_playing_item_bg);

            // 点击事件
            holder.row.setOnClickListener(new MyMusicClickListener(this, data));

            // 设置说明文字
            if (data.type == MyMusicType.ACCOUNTS)
            {
                // Accounts rows use the plural account string above 1 and the singular one for 1,
                // 0 or negative sizes.
                if (data.size > 1)
                {
                    holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_accounts), data.size));
                }
                else
                {
                    holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_account), data.size));
                }
            }
            else if (data.type == MyMusicType.LOCAL)
            {
                // Local rows use the same account strings and the same split as accounts rows.
                if (data.size > 1)
                {
                    holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_accounts), data.size));
                }
                else
                {
                    holder.size.setText(String.format(context.getString(R.string.my_music_account_ge_account), data.size));
                }
            }
            else
            {
                // Other rows use the plural above 1 and the loading text for -1. Every other
                // value, including 0, gets the singular format.
                if (data.size > 1)
                {
                    holder.size.setText((String.format(context.getString(R.string.my_music_account_shous), data.size)));
                }
                else if (data.size == -1)
                {
                    holder.size.setText(context.getString(R.string.loading));
                }
                else
                {
                    holder.size.setText(String.format(context.getString(R.string.my_music_account_shou), data.size));
                }
            }

            // 动态设置背景
            if (position == 0)
            {
                // The first row checks only the row after it: followed by a spacer or by nothing,
                // it gets the bottom-line drawable, otherwise position0. This branch is checked
                // first, so with 2 rows position 0 never gets the last-played drawable.
                MyMusicItem following = position + 1 < getCount() ? visibleItems.get(position + 1) : null;

                if (following == null || following.type == MyMusicType.EMPTY)
                {
                    holder.row.setBackgroundResource(R.drawable.icon_mymusic_bar_btmline);// 底部
                }
                else
                {
                    holder.row.setBackgroundResource(R.drawable.icon_mymusic_bar_position0);// 顶部
                }
            }
            else if (position == getCount() - 2)
            {
                // Any row except the first that sits second to last gets last-played whatever its
                // neighbours are, e.g. position 3 of 5 rows.
                holder.row.setBackgroundResource(R.drawable.icon_mymusic_bar_lastplayed);// 最后播放
            }
            else
            {
                // Middle rows read both neighbours; for a text row at the last position the end of
                // the list counts as a spacer.
                MyMusicItem preceding = visibleItems.get(position - 1);
                MyMusicItem following = position + 1 < getCount() ? visibleItems.get(position + 1) : null;

                // After a spacer, the row starts a run with the top-line drawable, which is
                // replaced by last-played when the row also ends the run.
                if (preceding.type == MyMusicType.EMPTY)
                {
                    holder.row.setBackgroundResource(R.drawable.icon_mymusic_bar_topline);// 顶部
                    if (following == null || following.type == MyMusicType.EMPTY)
                    {
                        holder.row.setBackgroundResource(R.drawable.icon_mymusic_bar_lastplayed);// 最后播放
                    }
                }
                else
                {
                    // Inside a run, the row gets the bottom-line drawable when the run ends here,
                    // otherwise position0.
                    if (following == null || following.type == MyMusicType.EMPTY)
                    {
                        holder.row.setBackgroundResource(R.drawable.icon_mymusic_bar_btmline);// 底部
                    }
                    else
                    {
                        holder.row.setBackgroundResource(R.drawable.icon_mymusic_bar_position0);// 顶部
                    }
                }
            }

            holder.size.setVisibility(View.VISIBLE);
        }
        finally
        {
            // The finally block releases the lock on every path, including the early return for
            // spacer rows.
            lock.unlock();
        }
        return convertView;
    }




}
