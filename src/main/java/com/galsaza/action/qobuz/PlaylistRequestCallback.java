package com.galsaza.action.qobuz;

/**
 * The answer of a playlist request: the playlist first, then its tracks.
 */
public interface PlaylistRequestCallback extends ActionCallback
{
}
