/*
 * Builds TTPod catalogue addresses and sends each as a GET through HttpClient, pairing it with the
 * callback class that reads that reply's shape: RankListCallback for charts, GenreListCallback for
 * genre channels, ArtistListCallback and SingerListCallback for singers, AlbumListCallback for
 * albums and SongPageCallback for every page of songs. Every request calls host() afresh, so a
 * change of the property applies from the next request on. The methods return nothing; results
 * reach the caller only through the listener it passes.
 */
package com.galsaza.action.ttpod;

import com.galsaza.http.HttpClient;

/**
 * Reads TTPod's catalogue: its song charts, genre channels and singer lists, and a page of the
 * songs of a chart, a channel or a singer. The service's address
 * is the system property ttpod.host when set (the catalogue stand-in of a test), else TTPod's own;
 * replies are JSON whose "data" holds the entries.
 */
public final class ChannelLoader {
    public static final String HOST_PROPERTY = "ttpod.host";
    static final String DEFAULT_HOST = "http://api.dongting.com";

    private ChannelLoader() {
    }

    public static String host() {
        String host = System.getProperty(HOST_PROPERTY, "");
        return host.length() == 0 ? DEFAULT_HOST : (host.startsWith("http") ? host : "http://" + host);
    }

    /** TTPod's song charts: {"data":[{"id":..,"title":..},...]}. */
    public static void loadChannels(RankLoadListener listener) {
        HttpClient.get(host() + "/channel/ranklist", new RankListCallback(listener));
    }

    /** A page (from 1) of a singer's songs, as a chart's: {"data":[song,...],"pageCount":..}. */
    public static void loadSongs(long singerId, int page, LoadCallback2 callback) {
        // This overload, the one with a page argument, takes the id as a singer's; loadSongs(long,
        // LoadCallback2) without a page takes it as a chart's, so dropping the page argument
        // changes which list is read.
        HttpClient.get(buildSongListUrl(singerId, page), new SongPageCallback(callback));
    }

    public static String buildSongListUrl(long singerId, int page) {
        // The ids are turned into text by concatenation before formatting; for singer 42 and page
        // 3 the address is host() followed by /singer/42/songs?page=3.
        return String.format("%s/singer/%s/songs?page=%s", host(), "" + singerId, "" + page);
    }

    /** A singer's albums: {"data":[{"albumId","name","singerName","pic"},...]}. */
    public static void loadAlbums(long singerId, AlbumLoadCallback callback) {
        HttpClient.get(String.format("%s/singer/%s/albums", host(), "" + singerId), new AlbumListCallback(callback));
    }

    /** The first page of a chart's songs: {"data":[song,...],"totalCount":..,"pageCount":..}. */
    public static void loadSongs(long channelId, LoadCallback2 callback) {
        // Always page 1; later pages of a chart can't be asked for through this method.
        HttpClient.get(String.format("%s/channel/ranklist/%s/songs?page=1", host(), "" + channelId),
                new SongPageCallback(callback));
    }

    /** A chart's first page of songs, as loadSongs(channelId, callback). */
    public static void loadChannel(long channelId, LoadCallback2 callback) {
        loadSongs(channelId, callback);
    }

    /** The charts, as loadChannels. */
    public static void loadRanks(RankLoadListener listener) {
        loadChannels(listener);
    }

    /** TTPod's singer lists: {"data":[{"id","name","type","pic"},...]}. */
    public static void loadArtists(ArtistLoadListener listener) {
        HttpClient.get(host() + "/singer/lists", new ArtistListCallback(listener));
    }

    /** The singers of a singer list of a kind: {"data":[{"singerId","name","pic"},...]}. */
    public static void loadSingers(long listId, int type, LoadCallback callback) {
        HttpClient.get(String.format("%s/singer/lists/%s/singers?type=%s", host(), "" + listId, "" + type),
                new SingerListCallback(callback));
    }

    /** TTPod's genre channels: {"data":[{"id","name","group","count","pic","banner"},...]}. */
    public static void loadGenres(GenreLoadListener listener) {
        HttpClient.get(host() + "/channel/classify", new GenreListCallback(listener));
    }

    /** A page (from 1) of a genre channel's songs, 50 a page, as a chart's. */
    public static void requestChannelSongs(long channelId, int page, LoadCallback2 callback) {
        // Only genre channel pages carry size=50; the chart and singer addresses leave the page
        // size to the service.
        HttpClient.get(String.format("%s/channel/channel/%s/songs?size=50&page=%s", host(), "" + channelId, "" + page),
                new SongPageCallback(callback));
    }
}
