/*
 * Binds classify items to grid cells that show a title, a quantity and a cover image, caching the
 * views in a ClassifyHolder through the view tag. Tapping a cover runs a ClassifyClickListener,
 * which forwards the cell position to the callback field; EntranceAdapter replaces that field on
 * each bind.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.model.ttpod.classify.ClassifyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组/分类适配器
 */
public final class ClassifyAdapter extends ImageBaseAdapter
{
    /**
     * Not created here: it must be assigned before the first getView, as EntranceAdapter does, or
     * loading a cover throws a NullPointerException.
     */
    ImageLoader2 imageLoader;
    private Context context = null;
    private List<ClassifyItem> classifyItems = new ArrayList<ClassifyItem>();


    public ClassifyAdapter(Context context)
    {
        super();
        this.context = context;
    }

    /**
     * Replaces the list by reference and notifies the grid; passing null would make getCount
     * throw.
     */
    public void setClassifyItems(List<ClassifyItem> classifyItems)
    {
        this.classifyItems = classifyItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return classifyItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the ClassifyItem.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public ClassifyCallback callback;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ClassifyHolder holder = null;
        if (convertView == null)
        {
            holder = new ClassifyHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_classify_groupitems, null);

            holder.title = (TextView) convertView.findViewById(R.id.vtitle);
            holder.quantity = (TextView) convertView.findViewById(R.id.vquantity);
            holder.cover = (ImageView) convertView.findViewById(R.id.vcover);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ClassifyHolder) convertView.getTag();
        }

        ClassifyItem item = classifyItems.get(position);

        holder.title.setText(item.title);
        holder.quantity.setText(item.quantity + "");
        imageLoader.load(item.coverUrl, holder.cover, R.drawable.icon_ttpod_rank_item_normal, null);

        // A new listener on each bind captures the current position, so a recycled cover reports
        // the cell it now shows.
        holder.cover.setOnClickListener(new ClassifyClickListener(this, position));

        return convertView;
    }
}
