/*
 * Binds SongItem rows in the search result layout with title and artwork only, and colours the
 * title red for the track the device is playing. Row taps go to clickListener and more-button taps
 * go to moreListener, each with the position and the track list.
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
import com.galsaza.model.iheart.item.SongItem;

import java.util.List;

public final class SearchTrackAdapter extends PlaybackAwareAdapter {
    private Fragment fragment;

    List<SongItem> tracks = null;

    public SearchTrackAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does not notify. SearchResultAdapter calls notifyDataSetChanged itself for a reused adapter.
     */
    public final void setTracks(List<SongItem> tracks) {
        this.tracks = tracks;
    }

    @Override
    public final int getCount() {
        int i;

        if(tracks == null)
            i = 0;
        else
            i = tracks.size();
        return i;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position boxed as an Integer, not the SongItem.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        SearchTrackHolder holderHeader;
        // The first use of a row inflates it and caches its child views in the holder tag. Later
        // binds read them back.
        if (view == null)
        {
            view = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_search_result_item, null);
            holderHeader = new SearchTrackHolder(this);
            holderHeader.image = (ImageView) view.findViewById(R.id.vimg);
            holderHeader.titleText = (TextView) view.findViewById(R.id.title);
            holderHeader.subtitleText = (TextView) view.findViewById(R.id.subtitle);
            holderHeader.moreButton = (Button) view.findViewById(R.id.vmore);
            view.setTag(holderHeader);
        }
        else
        {
            holderHeader = (SearchTrackHolder) view.getTag();
        }
        // tracks must be non-null here. When it is null, getCount is 0 and no row is bound.
        SongItem t = tracks.get(i);

        holderHeader.titleText.setText(t.title);

        // The subtitle is hidden on every bind and never shown again, so rows recycled within this
        // adapter stay consistent.
        holderHeader.subtitleText.setVisibility(View.GONE);

        boolean isPlaying = SearchTrackAdapter.isCurrentlyPlaying(t.id);
        // Colour is set on both branches so that a recycled row does not keep the red of an
        // earlier playing track.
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

        // Fresh listeners on each bind carry the current position.
        holderHeader.moreButton.setOnClickListener(new SearchTrackMoreClickListener(this, i));
        view.setOnClickListener(new SearchTrackItemClickListener(this, i));

        return view;
    }

}
