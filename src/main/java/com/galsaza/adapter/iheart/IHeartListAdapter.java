package com.galsaza.adapter.iheart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsaza.OPURES.R;
import com.galsaza.model.media.MediaInfo;
import com.galsaza.model.media.MediaInfoBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the iHeartRadio page: each entry's title, its description (a MediaInfo's detail
 * title) and its icon.
 */
public final class IHeartListAdapter extends BaseAdapter {
    private final Context context;
    private List<MediaInfoBase> items = new ArrayList<MediaInfoBase>();

    public IHeartListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<MediaInfoBase> list) {
        items = list == null ? new ArrayList<MediaInfoBase>() : list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.iheartradio_n_item_radiodetails, null);
        }
        MediaInfoBase item = items.get(position);
        ((TextView) view.findViewById(R.id.vtitle)).setText(item.title);
        ((TextView) view.findViewById(R.id.vdesc)).setText(item instanceof MediaInfo ? ((MediaInfo) item).detail.title : "");
        view.findViewById(R.id.add2like).setVisibility(View.GONE);
        Glide.with(context).load(item.icon).placeholder(R.drawable.global_album_default)
                .error(R.drawable.global_album_default).into((ImageView) view.findViewById(R.id.vicon));
        return view;
    }
}
