/*
 * Base for track adapters that share a click callback and a check for whether a given track id is
 * the one the active device is playing.
 */
package com.galsaza.rhapsody.adapter;

import com.galsaza.app.WAApplication;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.rhapsody.StationConverter;

public abstract class RhapsodyListAdapter extends BaseListAdapter {
    protected TrackClickCallback trackClickCallback;
    
    /**
     * Returns true only when all of these hold: an active device exists, its player source name
     * contains the service marker string, its current album is a StationConverter, and that
     * album's songId is not "0" and equals id. A songId of "0" never matches. The active device's
     * playerStatus is assumed to be non-null.
     */
    protected static boolean isCurrentPlaylist(final String id) {
        boolean isAnnouncing = false;
        
        final DeviceItem activeDevice = WAApplication.instance.activeDevice;
        if (activeDevice == null) {
            isAnnouncing = false;
        } else {
            final PlayerStatus playerStatus = activeDevice.playerStatus;
            if (playerStatus.getSourceName().contains("Rhapsody")) {
                if (playerStatus.currentAlbum instanceof StationConverter) {
                    StationConverter stationAlbum = (StationConverter) playerStatus.currentAlbum;
                    if (stationAlbum != null && !stationAlbum.songId.equals("0")) {
                        isAnnouncing = stationAlbum.songId.equals(id);
                    } // end if
                } // end if
            } // end if
        } // end if
        
        return isAnnouncing;
    } // end isCurrentPlaylist
    
    public final void setTrackClickCallback(final TrackClickCallback trackClickCallback) {
        this.trackClickCallback = trackClickCallback;
    } // end setTrackClickCallback
}
