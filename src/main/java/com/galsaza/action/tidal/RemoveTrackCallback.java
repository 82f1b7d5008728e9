package com.galsaza.action.tidal;

/**
 * The answer of removing a track from the user's TIDAL favourites, under the name the
 * favourites page implements.
 */
public interface RemoveTrackCallback extends RequestCallback {
}
