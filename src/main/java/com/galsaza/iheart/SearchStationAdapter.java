/*
 * Binds StationItem rows in the search result layout with title, description as subtitle, artwork,
 * and a red title for the station the device is playing. Row taps go to clickListener and
 * more-button taps go to moreListener, each with the position and the station list.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.item.StationItem;

import java.util.List;

public final class SearchStationAdapter extends PlaybackAwareAdapter {
    private Fragment fragment;

    List<StationItem> stations = null;

    public SearchStationAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores the list without notifying. SearchResultAdapter calls notifyDataSetChanged after this
     * on a reused adapter.
     */
    public final void setStations(List<StationItem> stations) {
        this.stations = stations;
    }



    @Override
    public final int getCount()
    {
        int i;
        if(this.stations== null)
            i = 0;
        else
            i = this.stations.size();

        return i;
    }

    @Override
    public final Object getItem(int i) {
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        SearchStationHolder holderHeader;
        // Child views are looked up only when a row is first inflated, then kept in the holder
        // tag.
        if (view == null)
        {
            view = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result_item, null);
            holderHeader = new SearchStationHolder(this);
            holderHeader.image = (ImageView) view.findViewById(R.id.vimg);
            holderHeader.titleText = (TextView) view.findViewById(R.id.title);
            holderHeader.subtitleText = (TextView) view.findViewById(R.id.subtitle);
            holderHeader.moreButton = (Button) view.findViewById(R.id.vmore);
            view.setTag(holderHeader);
        }
        else
        {
            holderHeader = (SearchStationHolder) view.getTag();
        }

        // stations must be non-null here. A null list makes getCount 0, so no row reaches this
        // line.
        StationItem t = stations.get(i);

        holderHeader.titleText.setText(t.title);
        holderHeader.subtitleText.setText(t.description);

        // A station matches when its id equals the id of the station now playing on the active
        // device.
        boolean isPlaying = SearchStationAdapter.isCurrentlyPlaying(t.id);
        // White is restored in the else branch because a recycled row may still be red.
        if (isPlaying)
        {
            holderHeader.titleText.setTextColor(WAApplication.instance.getResources().getColor(R.color.red));
        }
        else
        {
            holderHeader.titleText.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        }

        Glide.with(this.fragment)
            .load(t.imageUrl)
            .placeholder(R.drawable.global_album_default)
            .error(R.drawable.global_album_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holderHeader.image);

        // Both listeners are new on each bind, so each reports the position this row shows now.
        holderHeader.moreButton.setOnClickListener(new SearchStationMoreClickListener(this, i));
        view.setOnClickListener(new SearchStationItemClickListener(this, i));

        return view;
    }

}
