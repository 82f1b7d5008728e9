/*
 * Binds RadioItem rows: title, description, artwork, and a red or white title that marks the item
 * now playing. Row taps go to clickListener and like-icon taps go to moreListener, each with the
 * position and the whole list.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.iheart.item.RadioItem;

import java.util.List;

public class RadioListAdapter extends PlaybackAwareAdapter {

    Fragment fragment;

    /**
     * Declared as a list of any MusicTrack2, but getView casts each element to RadioItem, so only
     * RadioItem elements can be shown.
     */
    List<? extends MusicTrack2> items;

    public RadioListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void setItems(List<? extends MusicTrack2> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        RadioListHolder holder;
        if (view == null) {
            holder = new RadioListHolder();
            view = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, null);

            holder.iconImage = (ImageView) view.findViewById(R.id.vicon);
            holder.titleText = (TextView) view.findViewById(R.id.vtitle);
            holder.descText = (TextView) view.findViewById(R.id.vdesc);
            holder.likeIcon = (ImageView) view.findViewById(R.id.add2like);
            view.setTag(holder);
        } else {
            holder = (RadioListHolder) view.getTag();
        }

        RadioItem item = (RadioItem) items.get(i);

        // A title that is the literal text "null" is shown as empty. The title itself must not be
        // null, or equals throws.
        String title = item.title.equals("null") ? "" : item.title;
        holder.titleText.setText(title);
        holder.descText.setText(item.description);

        // live items are matched by their station id, all others by their content id
        String id = item.type.toUpperCase().contains("LIVE") ? item.stationId : item.contentId;
        // Matching ignores case: a type of "live" upper-cases to "LIVE" and uses stationId, while
        // "track" uses contentId. The type must not be null.
        Boolean isPlaying = isCurrentlyPlaying(id);

        // Both colours are set because rows are recycled: a row once drawn red for the playing
        // item must turn white when it is rebound to another item.
        if (isPlaying)
        {
            holder.titleText.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
        }
        else
        {
            holder.titleText.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        }

        Glide.with(this.fragment)
            .load(item.imageUrl)
            .placeholder(R.drawable.global_album_default)
            .error(R.drawable.global_album_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.iconImage);

        // New listeners carry this bind's position, so a recycled row reports the item it shows
        // now, not the one it showed before.
        holder.likeIcon.setOnClickListener(new RadioListLikeClickListener(this, i));
        view.setOnClickListener(new RadioListItemClickListener(this, i));

        return view;
    }
}
