/*
 * Answer interface for ChannelLoader.loadSingers; SingerListCallback calls onSongsLoaded with the
 * singers, or onError when the request or its reading fails.
 */
package com.galsaza.action.ttpod;

import com.galsaza.model.online.artist.ArtistInfo;

import java.util.List;

/**
 * Answer to a request for the singers of one of TTPod's singer lists: the singers, or the failure.
 */
public interface LoadCallback {
    void onSongsLoaded(List<ArtistInfo> singers);

    void onError();
}
