/*
 * Shows RadioStation rows with title, description and artwork, using one row layout that is reused
 * through a holder tag. Row clicks go through RadioDetailsClickListener to the inherited
 * clickListener, along with the whole list. The like icon is always hidden.
 */
package com.galsaza.iheart;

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
import com.galsaza.model.iheart.item.RadioStation;

import java.util.List;

public final class RadioDetailsAdapter extends PlaybackAwareAdapter
{
    private Fragment fragment;

    List<RadioStation> items;

    public RadioDetailsAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replacing the list and notifying makes the list view ask getCount and getView again. Passing
     * null empties the list.
     */
    public final void setItems(List<RadioStation> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Throws if items is null or i is out of range. The list view only asks for positions
        // below getCount.
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent)
    {
        RadioDetailsHolder holder;
        // A null view means a fresh row: it is inflated, its child views are looked up once and
        // kept in a holder set as the tag, so recycled rows skip the lookups.
        if (view == null)
        {
            holder = new RadioDetailsHolder();

            view = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);

            holder.titleLayout = (RelativeLayout) view.findViewById(R.id.vtitlelayout);
            holder.descLayout = (RelativeLayout) view.findViewById(R.id.vdesclayout);
            holder.iconImage = (ImageView) view.findViewById(R.id.vicon);
            holder.titleText = (TextView) view.findViewById(R.id.vtitle);
            holder.descText = (TextView) view.findViewById(R.id.vdesc);
            holder.likeIcon = (ImageView) view.findViewById(R.id.add2like);

            view.setTag(holder);
        }
        else
        {
            holder = (RadioDetailsHolder) view.getTag();
        }

        holder.descLayout.setVisibility(View.VISIBLE);
        holder.titleLayout.setVisibility(View.VISIBLE);

        RadioStation station = items.get(i);

        holder.titleText.setText(station.title);
        holder.descText.setText(station.description);

        if (clickListener != null)
        {
            // Attached only when clickListener is set at bind time, which lets
            // RadioDetailsClickListener call it without a null check.
            view.setOnClickListener(new RadioDetailsClickListener(this, i));
        }

        Glide.with(this.fragment)
            .load(station.imageUrl)
            .placeholder(R.drawable.global_album_default)
            .error(R.drawable.global_album_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.iconImage);

        holder.likeIcon.setVisibility(View.GONE);

        return view;
    }
}
