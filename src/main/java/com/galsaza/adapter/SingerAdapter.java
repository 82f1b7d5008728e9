/*
 * Binds artist info to rows that show a name and a cover loaded from the artist's image URL,
 * recycling views through a SingerHolder in the tag. It owns one ImageLoader2, sized once in the
 * constructor and exposed through getImageLoader.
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
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.model.online.artist.ArtistInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺人数据适配器
 */
public final class SingerAdapter extends BaseAdapter
{
    private Context context = null;
    /**
     * Starts empty so getCount works before setSingers is called; passing null later would make
     * getCount throw.
     */
    private List<ArtistInfo> singers = new ArrayList<ArtistInfo>();

    ImageLoader2 imageLoader;


    public SingerAdapter(Context context)
    {
        super();
        this.context = context;
        imageLoader = new ImageLoader2(context);
        
        // The dimension is truncated to whole pixels, and both setSize arguments get the same
        // value, giving square covers.
        int size = (int) context.getResources().getDimension(R.dimen.bottom_image_size);
        imageLoader.setSize(size, size);
    }

    public ImageLoader2 getImageLoader()
    {
        return imageLoader;
    }

    /**
     * Keeps the list by reference and does not notify; call notifyDataSetChanged after replacing
     * it.
     */
    public void setSingers(List<ArtistInfo> singers)
    {
        this.singers = singers;
    }

    public List<ArtistInfo> getSingers()
    {
        return singers;
    }

    @Override
    public int getCount()
    {
        return singers.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the ArtistInfo.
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
        SingerHolder holder = null;
        if (convertView == null)
        {
            holder = new SingerHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_ttpod_singer, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.vicon);
            holder.title = (TextView) convertView.findViewById(R.id.vtitle);

            convertView.setTag(holder);
        }
        else
        {
            holder = (SingerHolder) convertView.getTag();
        }

        ArtistInfo si = singers.get(position);
        holder.title.setText(si.name);
        holder.title.setTextColor(context.getResources().getColor(R.color.white));

        imageLoader.load(si.imageUrl, holder.icon, R.drawable.global_images, null);

        return convertView;
    }
}
