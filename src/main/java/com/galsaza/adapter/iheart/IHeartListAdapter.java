/*
 * Lists iHeartRadio MediaInfoBase entries. It supplies title and detail texts to TextRowAdapter,
 * whose row view it then changes in getView. The add-to-favourites button is hidden on every row,
 * and each entry's icon is loaded through Glide.
 */
package com.galsaza.adapter.iheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsaza.OPURES.R;
import com.galsaza.model.media.MediaInfo;
import com.galsaza.model.media.MediaInfoBase;
import com.galsaza.rhapsody.adapter.TextRowAdapter;

/**
 * The rows of the iHeartRadio page: each entry's title, its description (a MediaInfo's detail
 * title) and its icon.
 */
public final class IHeartListAdapter extends TextRowAdapter<MediaInfoBase> {
    public IHeartListAdapter(Context context) {
        super(context, R.layout.iheartradio_n_item_radiodetails, R.id.vtitle, R.id.vdesc);
    }

    @Override
    protected String title(MediaInfoBase item) {
        return item.title;
    }

    @Override
    protected String detail(MediaInfoBase item) {
        // Entries that are not MediaInfo have no detail, so their description line is empty.
        return item instanceof MediaInfo ? ((MediaInfo) item).detail.title : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inherited view is reused, then changed, so the texts the base class put in it stay
        // in place.
        View view = super.getView(position, convertView, parent);
        MediaInfoBase item = (MediaInfoBase) getItem(position);
        // Hidden on every bind, since a recycled row may come from a layout state where it was
        // shown.
        view.findViewById(R.id.add2like).setVisibility(View.GONE);
        // The default album picture shows while the icon loads and stays if loading fails.
        Glide.with(context).load(item.icon).placeholder(R.drawable.global_album_default)
                .error(R.drawable.global_album_default).into((ImageView) view.findViewById(R.id.vicon));
        return view;
    }
}
