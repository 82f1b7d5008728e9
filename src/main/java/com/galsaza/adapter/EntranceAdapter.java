/*
 * Feeds a list with one of three row kinds chosen by mode: 1 shows entrance groups with a cover
 * and three song titles, 2 shows artists with a cover and a name, and 3 shows classify groups,
 * each holding a nested grid backed by a ClassifyAdapter. Each kind inflates its own layout and
 * caches its views in its own holder type through the view tag. One ImageLoader2 is shared by all
 * kinds and by the nested grid adapters, so its size is set before loads. A cell tap in a nested
 * grid travels ClassifyClickListener, then ClassifyGroupCallback, then listener.onGroupItemClick
 * with both positions.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ttpod.rank.EntranceGroup;
import com.galsaza.model.ttpod.classify.ClassifyGroup;
import com.galsaza.model.ttpod.artist.ArtistItem;
import com.galsaza.view.ExpendGridView;
import com.galsaza.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入口适配器
 */
public final class EntranceAdapter extends BaseAdapter
{
    private Context context = null;
    private int mode = 0;
    private List<EntranceGroup> entranceItems = new ArrayList<EntranceGroup>();
    private List<ArtistItem> singerItems = new ArrayList<ArtistItem>();
    /**
     * Package-private so ClassifyGroupCallback can hand the list to the listener. It is read at
     * click time, so it reflects the latest setClassifyGroups or reset.
     */
    List<ClassifyGroup> classifyGroups = new ArrayList<ClassifyGroup>();

    /**
     * Created in the constructor and lent to every nested ClassifyAdapter. Its size setting is
     * shared state: it changes before each load in modes 1 and 2 and once for each new grid
     * adapter in mode 3.
     */
    ImageLoader2 imageLoader;
    /**
     * Read at click time by ClassifyGroupCallback; while it is null, cell taps are ignored.
     */
    public EntranceCallback listener;

    /**
     * Pixel sizes taken from dimension resources in the constructor. Each cover size equals its
     * icon size, so both values passed to setSize are the same.
     */
    private int entranceIconSize = 0;
    private int entranceCoverSize = 0;
    private int singerIconSize = 0;
    private int singerCoverSize = 0;


    public EntranceAdapter(Context context)
    {
        super();
        this.context = context;
        imageLoader = new ImageLoader2(context);

        Resources res = context.getResources();
        // getDimension returns a float in pixels, and the cast truncates it, e.g. 72.75 becomes
        // 72.
        entranceIconSize = (int) res.getDimension(R.dimen.icon_ttpod_icon_size);
        entranceCoverSize = entranceIconSize;

        singerIconSize = (int) res.getDimension(R.dimen.bottom_image_size);
        singerCoverSize = singerIconSize;
    }

    public ImageLoader2 getImageLoader()
    {
        return imageLoader;
    }

    /**
     * Does not notify: the caller must call notifyDataSetChanged so the list re-queries its count
     * and views. Values other than 1, 2 and 3 yield an empty list.
     */
    public void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * None of the setters notify the list, and each keeps the given list by reference; call
     * notifyDataSetChanged after changing the data.
     */
    public void setEntranceItems(List<EntranceGroup> entranceItems)
    {
        this.entranceItems = entranceItems;
    }

    public List<EntranceGroup> getEntranceItems()
    {
        return entranceItems;
    }

    public void setSingerItems(List<ArtistItem> singerItems)
    {
        this.singerItems = singerItems;
    }

    public List<ArtistItem> getSingerItems()
    {
        return singerItems;
    }

    public void setClassifyGroups(List<ClassifyGroup> classifyGroups)
    {
         this.classifyGroups = classifyGroups;
    }

    /**
     * Sets mode to a value that matches no branch and nulls every list, so getCount returns 0 and
     * the list empties on the notify that follows. The null checks in getCount exist for this
     * state.
     */
    public void reset()
    {
        mode = Integer.MIN_VALUE;
        entranceItems = null;
        classifyGroups = null;
        singerItems = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // The count comes from the active mode's list only; a null list counts as 0.
        if (this.mode == 1)
        {
            return entranceItems == null ? 0 : entranceItems.size();
        }
        else if (this.mode == 2)
        {
            return singerItems == null ? 0 : singerItems.size();
        }
        else if (this.mode == 3)
        {
            return classifyGroups == null ? 0 : classifyGroups.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the data item; callers that need the data read the
        // lists through the getters.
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
        // Each mode inflates its own layout and stores a matching holder in the view tag, and a
        // recycled view is cast to the current mode's holder type.
        if (this.mode == 1)
        {
            EntranceHolder holder = null;
            if (convertView == null)
            {
                holder = new EntranceHolder(this);
                convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_entrance, null);

                holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                holder.title = (TextView) convertView.findViewById(R.id.vtitle);
                holder.song1 = (TextView) convertView.findViewById(R.id.vsong1);
                holder.song2 = (TextView) convertView.findViewById(R.id.vsong2);
                holder.song3 = (TextView) convertView.findViewById(R.id.vsong3);

                convertView.setTag(holder);
            }
            else
            {
                holder = (EntranceHolder) convertView.getTag();
            }

            // Each entrance group must hold at least three songs, because indexes 0, 1 and 2 are
            // read without a check.
            EntranceGroup item = entranceItems.get(position);
            holder.title.setText(item.title);

            holder.song1.setText(item.songs.get(0).title);
            holder.song2.setText(item.songs.get(1).title);
            holder.song3.setText(item.songs.get(2).title);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));

            // The loader is shared across modes, so its size is set right before each load rather
            // than once.
            imageLoader.setSize(entranceCoverSize, entranceIconSize);
            imageLoader.load(item.coverUrl, holder.icon, R.drawable.icon_ttpod_rank_item_normal, null);
            return convertView;
        }
        else if (this.mode == 2)
        {
            ArtistHolder holder = null;
            if (convertView == null)
            {
                holder = new ArtistHolder(this);

                convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_singer, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
                holder.title = (TextView) convertView.findViewById(R.id.vtitle);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ArtistHolder) convertView.getTag();
            }

            ArtistItem e = singerItems.get(position);
            holder.title.setText(e.title);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            imageLoader.setSize(singerCoverSize, singerIconSize);
            // Unlike mode 1, this branch does not return early; it falls through to the shared
            // return at the end.
            imageLoader.load(e.coverUrl, holder.icon, R.drawable.global_preset_001, null);
        }
        else if (this.mode == 3)
        {
            ClassifyGroupHolder holder = null;
            if (convertView == null)
            {
                holder = new ClassifyGroupHolder(this);

                convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_classify_group, null);

                holder.title = (TextView) convertView.findViewById(R.id.vtitle);
                holder.grid = (ExpendGridView) convertView.findViewById(R.id.vgrid);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ClassifyGroupHolder) convertView.getTag();
            }

            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            convertView.setBackgroundColor(WAApplication.instance.getResources().getColor(R.color.content_bg));

            // The row title comes from the group's first item, so each group must contain at least
            // one item.
            ClassifyGroup classifyGroup = classifyGroups.get(position);
            holder.title.setText(classifyGroup.items.get(0).groupTitle);

            // 子列表
            ClassifyAdapter adapter = null;
            // A grid keeps its adapter when its row view is recycled, so a ClassifyAdapter is
            // created once per row view and later reused with new items.
            if (holder.grid.getAdapter() == null)
            {
                adapter = new ClassifyAdapter(context);

                // The nested adapter reuses this adapter's loader instead of building its own, and
                // ClassifyAdapter.getView depends on this assignment.
                adapter.imageLoader = imageLoader;

                ScreenUtils.dpToPx(10);

                // The cells' covers are 80 dp square (item_ttpod_classify_groupitems).
                int width = ScreenUtils.dpToPx(80);
                int height = ScreenUtils.dpToPx(80);

                // This runs only when a grid adapter is created. No mode 3 path sets another size,
                // so later cover loads in the grids use this one.
                adapter.imageLoader.setSize(width, height);

                holder.grid.setAdapter(adapter);
            }
            else
            {
                adapter = (ClassifyAdapter) holder.grid.getAdapter();
            }

            // Every bind sets the current group's items, so a recycled grid shows the new group.
            adapter.setClassifyItems(classifyGroup.items);
            adapter.notifyDataSetChanged();
            // A fresh callback on each bind carries this row's group position.
            // ClassifyClickListener reads adapter.callback at click time, so a tap on cell 2 in
            // group 4 yields onGroupItemClick(4, 2, classifyGroups).
            adapter.callback = new ClassifyGroupCallback(this, position);
            holder.grid.setOnItemClickListener(new ClassifyGroupItemClickListener(this));
        }
        else
        {
            // Unknown modes produce no view. getCount returns 0 for them, so the list does not
            // request rows in that state.
            convertView = null;
        }

        return convertView;
    }


}
