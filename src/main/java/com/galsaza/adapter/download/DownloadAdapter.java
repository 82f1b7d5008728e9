/*
 * Binds a list of MusicTrack2 to the rows of item_download_track. The setters only store flags and
 * listeners. Each getView builds per-row RowDeleteListener and RowPlayListener objects. These read
 * the adapter's current listeners and data when tapped, so setters called after binding still
 * apply. The second group of setters only forwards to the first.
 */
package com.galsaza.adapter.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks downloaded to the speaker's card, a row each (title, artist); a tap plays the row, and
 * where deleting is shown its delete button removes the track.
 */
public final class DownloadAdapter extends BaseAdapter {
    final Context context;
    /**
     * Never null: setData swaps null for an empty list, so getCount returns 0 and never throws.
     */
    List<MusicTrack2> data = new ArrayList<MusicTrack2>();
    /**
     * Only read in getView, so a change shows after the caller calls notifyDataSetChanged.
     */
    boolean showDelete = false;
    OnDeleteListener deleteListener;
    OnItemPlayListener playListener;

    public DownloadAdapter(Context context) {
        this.context = context;
    }

    public void setShowDelete(boolean show) {
        showDelete = show;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnItemPlayListener(OnItemPlayListener listener) {
        playListener = listener;
    }

    /** setShowDelete, setOnDeleteListener and setOnItemPlayListener under the USB disk page's names. */
    public void setSelectable(boolean show) {
        setShowDelete(show);
    }

    public void setItemClickListener(OnDeleteListener listener) {
        setOnDeleteListener(listener);
    }

    public void setItemPlayListener(OnItemPlayListener listener) {
        setOnItemPlayListener(listener);
    }

    public void setData(List<MusicTrack2> tracks) {
        // The caller's list is kept by reference and the adapter is not notified here, so the
        // caller must call notifyDataSetChanged to redraw.
        data = tracks == null ? new ArrayList<MusicTrack2>() : tracks;
    }

    public List<MusicTrack2> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_download_track, null);
        }
        MusicTrack2 track = data.get(position);
        ((TextView) view.findViewById(R.id.vsong_name)).setText(track.title);
        ((TextView) view.findViewById(R.id.vsong_singername)).setText(track.artist);
        View delete = view.findViewById(R.id.vdelete);
        // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // The delete listener is still attached when the button is hidden, but a GONE view cannot
        // be tapped.
        delete.setOnClickListener(new RowDeleteListener(this, position));
        view.setOnClickListener(new RowPlayListener(this, position));
        return view;
    }
}
