/*
 * Gives the playlist page static calls into the service's web API. Each call passes its arguments
 * unchanged to the QobuzActions method that has the same purpose, so the page never builds
 * requests itself. The class keeps no state and cannot be instantiated. Each call's callback
 * receives whatever QobuzActions reports.
 */
package com.galsaza.action.qobuz;

/**
 * The Qobuz web API under the names the playlist page uses; each call is QobuzActions' own.
 */
public final class QobuzApi
{
    private QobuzApi()
    {
    }

    /**
     * Only the playlist fetch takes a PlaylistRequestCallback; every other call takes an
     * ActionCallback.
     */
    public static void getPlaylist(String extra, String playlistId, PlaylistRequestCallback callback)
    {
        QobuzActions.getPlaylist(extra, playlistId, callback);
    }

    public static void getUserFavorites(String type, ActionCallback callback)
    {
        QobuzActions.getFavorites(type, callback);
    }

    public static void getUserPlaylists(boolean ownOnly, ActionCallback callback)
    {
        QobuzActions.getUserPlaylists(ownOnly, callback);
    }

    public static void addFavorite(String type, String ids, ActionCallback callback)
    {
        QobuzActions.addFavorite(type, ids, callback);
    }

    /**
     * This maps to removeFavorite, and the ids string is passed through without being split or
     * checked.
     */
    public static void deleteFavorite(String type, String ids, ActionCallback callback)
    {
        QobuzActions.removeFavorite(type, ids, callback);
    }

    public static void subscribePlaylist(String playlistId, ActionCallback callback)
    {
        QobuzActions.subscribePlaylist(playlistId, callback);
    }

    public static void unsubscribePlaylist(String playlistId, ActionCallback callback)
    {
        QobuzActions.unsubscribePlaylist(playlistId, callback);
    }

    public static void updatePlaylist(String playlistId, String name, boolean isPublic, boolean isCollaborative,
            ActionCallback callback)
    {
        QobuzActions.updatePlaylist(playlistId, name, isPublic, isCollaborative, callback);
    }

    public static void deletePlaylist(String playlistId, ActionCallback callback)
    {
        QobuzActions.deletePlaylist(playlistId, callback);
    }
}
