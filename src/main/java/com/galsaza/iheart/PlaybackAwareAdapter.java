/*
 * Base adapter for the list adapters here: it holds the row and more-button listeners, and tells
 * whether an id is what the active device is playing now. Its own list methods return empty
 * values.
 */
package com.galsaza.iheart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.iheart.station.IheartStation;

public class PlaybackAwareAdapter extends BaseAdapter {
    public ItemClickListener clickListener;
    public ItemMoreListener moreListener;

    /**
     * True only when there is an active device, its source name passes k, and the current album is
     * a station whose id equals the given one.
     */
    protected static boolean isCurrentlyPlaying(String station) {
        WAApplication app = WAApplication.instance;
        DeviceItem dev = app.activeDevice;
        if (dev == null) return false;
        PlayerStatus stat = dev.playerStatus;
        if (! org.teleal.cling.support.c.a.e.b.k(stat.getSourceName())) return false;
        IheartStation i = stat.currentAlbum instanceof IheartStation ? (IheartStation) stat.currentAlbum : null;
        if (i == null || !i.id.equals(station)) return false;
        return true;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
