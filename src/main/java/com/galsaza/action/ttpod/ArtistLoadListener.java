/*
 * Called by ArtistListCallback with the singer lists of ChannelLoader.loadArtists, or with onError
 * when the request or its reading fails.
 */
package com.galsaza.action.ttpod;

import com.galsaza.model.ttpod.artist.ArtistItem;

import java.util.List;

/**
 * Answer to a request for TTPod's singer lists: the lists, or the failure.
 */
public interface ArtistLoadListener {
    void onSuccess(List<ArtistItem> items);

    void onError();
}
