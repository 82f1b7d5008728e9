/*
 * Turns one JSON answer body into a list of MediaItem objects, and an int kind chooses which
 * branch of parse reads the body. Each branch walks the named {"total","items"} lists through
 * items and fills model objects through album, track, playlist or artist. Those fillers set the
 * shared fields and return the object they were given, so the caller picks the subclass and casts
 * back. The LOGIN kind also stores the signed-in user in QobuzSession and yields no items. JSON
 * and runtime errors from a malformed body are thrown out of parse, and QobuzResponse catches
 * them.
 */
package com.galsaza.action.qobuz;

import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.PlaylistSummary;
import com.galsaza.model.qobuz.QobuzAlbumItem;
import com.galsaza.model.qobuz.QobuzTrackItem;
import com.galsaza.model.qobuz.album.AlbumItem;
import com.galsaza.model.qobuz.content.QobuzAlbum;
import com.galsaza.model.qobuz.content.QobuzAlbumInfo;
import com.galsaza.model.qobuz.content.QobuzTrack;
import com.galsaza.model.qobuz.favorite.FavoriteAlbum;
import com.galsaza.model.qobuz.favorite.FavoriteTrack;
import com.galsaza.model.qobuz.genre.GenreItem;
import com.galsaza.model.qobuz.playlist.QobuzPlaylistTrack;
import com.galsaza.model.qobuz.search.AlbumInfo;
import com.galsaza.model.qobuz.search.ArtistInfo;
import com.galsaza.model.qobuz.search.PlaylistInfo;
import com.galsaza.model.qobuz.search.QobuzTrackEntry;
import com.galsaza.model.qobuz.search.SearchResult;
import com.galsaza.model.qobuz.search.TrackSearchResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the Qobuz API's JSON answers into the items the pages list. Albums are
 * {"id","title","artist":{"id","name"},"image":{"large"},"tracks_count","duration","media_count",
 * "hires","release_date_original","genre":{"name"},"description","tracks":{"items"}}, tracks
 * {"id","title","duration","track_number","url","performer":{"id","name"},"album":{..}},
 * playlists {"id","name","owner":{"name"},"tracks_count","duration","is_public",
 * "is_collaborative","images":[..],"description","tracks":{"items"}}, artists
 * {"id","name","albums_count","image":{"large"}}; lists are {"total","items":[..]}.
 */
final class QobuzParser
{
    /**
     * These are request kinds, and each QobuzResponse carries one. The values only need to differ.
     * Kinds that have no branch in parse, STATUS among them, give an empty list once the body has
     * been read as a JSON object.
     */
    static final int LOGIN = 0;
    static final int ALBUMS = 1;
    static final int RELEASES = 2;
    static final int PLAYLISTS = 3;
    static final int GENRES = 4;
    static final int ALBUM = 5;
    static final int ALBUM_TRACKS = 6;
    static final int ARTIST_ALBUMS = 7;
    static final int PLAYLIST = 8;
    static final int SEARCH = 9;
    static final int SEARCH_ITEMS = 10;
    static final int FAVORITES = 11;
    static final int STATUS = 12;
    static final int ALBUM_ITEMS = 13;
    static final int RELEASE_ITEMS = 14;
    static final int PURCHASES = 15;

    private QobuzParser()
    {
    }

    static List<MediaItem> parse(int kind, String body) throws JSONException
    {
        // The whole body must be a JSON object, so text that is not one throws JSONException
        // before any kind is checked.
        JSONObject json = new JSONObject(body);
        List<MediaItem> items = new ArrayList<MediaItem>();
        if (kind == LOGIN)
        {
            // getJSONObject and getString throw when the user object or the token is missing, so a
            // partial answer fails the request instead of being stored. A missing login becomes
            // empty text and a missing id becomes 0.
            JSONObject user = json.getJSONObject("user");
            QobuzSession.signIn(user.optString("login"), user.optLong("id"), json.getString("user_auth_token"));
        } else if (kind == ALBUMS || kind == RELEASES || kind == ARTIST_ALBUMS || kind == ALBUM_ITEMS
                || kind == RELEASE_ITEMS)
        {
            // All five album-list kinds read the "albums" list and differ only in the model class
            // each entry is built into. ALBUMS and ARTIST_ALBUMS both use AlbumItem.
            JSONArray list = items(json, "albums");
            for (int i = 0; i < list.length(); i++)
            {
                QobuzAlbum album = kind == RELEASES ? new com.galsaza.model.qobuz.release.QobuzAlbum()
                        : kind == ALBUM_ITEMS ? new QobuzAlbumItem() : kind == RELEASE_ITEMS ? new QobuzTrackItem()
                        : new AlbumItem();
                items.add(album(list.getJSONObject(i), album));
            }
        } else if (kind == PLAYLISTS)
        {
            JSONArray list = items(json, "playlists");
            for (int i = 0; i < list.length(); i++)
            {
                items.add(playlist(list.getJSONObject(i), new PlaylistSummary()));
            }
        } else if (kind == GENRES)
        {
            JSONArray list = items(json, "genres");
            for (int i = 0; i < list.length(); i++)
            {
                GenreItem genre = new GenreItem();
                genre.id = list.getJSONObject(i).optString("id");
                genre.name = list.getJSONObject(i).optString("name");
                items.add(genre);
            }
        } else if (kind == ALBUM)
        {
            // Here the album is the body's top level rather than a list entry. A missing qobuz_id
            // is stored as the text "0".
            QobuzAlbumInfo info = (QobuzAlbumInfo) album(json, new QobuzAlbumInfo());
            info.qobuzId = String.valueOf(json.optLong("qobuz_id", 0L));
            info.description = json.optString("description");
            items.add(info);
        } else if (kind == ALBUM_TRACKS)
        {
            // The album fields are read from the top level first, so that each track below can
            // inherit them.
            QobuzAlbum album = album(json, new QobuzAlbum());
            JSONArray list = items(json, "tracks");
            for (int i = 0; i < list.length(); i++)
            {
                QobuzTrack track = track(list.getJSONObject(i), new QobuzTrack());
                // When a track's album id came out empty, the track takes this album's id, title
                // and cover instead.
                if (track.albumId.length() == 0)
                {
                    track.albumId = album.albumId;
                    track.albumTitle = album.title;
                    track.coverUrl = album.imageUrl;
                }
                items.add(track);
            }
        } else if (kind == PLAYLIST)
        {
            // The playlist summary is always the first item, followed by its tracks in answer
            // order. An answer with no tracks gives a one-item list.
            items.add(playlist(json, new PlaylistSummary()));
            JSONArray list = items(json, "tracks");
            for (int i = 0; i < list.length(); i++)
            {
                items.add(track(list.getJSONObject(i), new QobuzPlaylistTrack()));
            }
        } else if (kind == SEARCH)
        {
            // Four section objects are always added, in the order tracks, albums, artists,
            // playlists. A section missing from the answer still appears, with no items and a
            // total of 0.
            TrackSearchResult tracks = new TrackSearchResult();
            SearchResult<AlbumInfo> albums = new SearchResult<AlbumInfo>();
            SearchResult<ArtistInfo> artists = new SearchResult<ArtistInfo>();
            SearchResult<PlaylistInfo> playlists = new SearchResult<PlaylistInfo>();
            JSONArray list = items(json, "tracks");
            for (int i = 0; i < list.length(); i++)
            {
                tracks.items.add((QobuzTrackEntry) track(list.getJSONObject(i), new QobuzTrackEntry()));
            }
            list = items(json, "albums");
            for (int i = 0; i < list.length(); i++)
            {
                albums.items.add((AlbumInfo) album(list.getJSONObject(i), new AlbumInfo()));
            }
            list = items(json, "artists");
            for (int i = 0; i < list.length(); i++)
            {
                artists.items.add(artist(list.getJSONObject(i)));
            }
            list = items(json, "playlists");
            for (int i = 0; i < list.length(); i++)
            {
                PlaylistInfo playlist = (PlaylistInfo) playlist(list.getJSONObject(i), new PlaylistInfo());
                // Search playlists also carry the owner's name in the owner field.
                playlist.owner = playlist.ownerName;
                playlists.items.add(playlist);
            }
            tracks.total = total(json, "tracks");
            albums.total = total(json, "albums");
            artists.total = total(json, "artists");
            playlists.total = total(json, "playlists");
            items.add(tracks);
            items.add(albums);
            items.add(artists);
            items.add(playlists);
        } else if (kind == SEARCH_ITEMS)
        {
            // Parses the same body again as SEARCH and flattens its four sections into one list,
            // keeping their order. Each section's total is dropped.
            for (MediaItem section : parse(SEARCH, body))
            {
                items.addAll(((SearchResult<?>) section).items);
            }
        } else if (kind == PURCHASES)
        {
            // Purchased albums come first, then purchased tracks, all in one list.
            JSONArray list = items(json, "albums");
            for (int i = 0; i < list.length(); i++)
            {
                items.add(album(list.getJSONObject(i), new AlbumItem()));
            }
            list = items(json, "tracks");
            for (int i = 0; i < list.length(); i++)
            {
                items.add(track(list.getJSONObject(i), new QobuzTrack()));
            }
        } else if (kind == FAVORITES)
        {
            // Favourite tracks come before favourite albums. Each entry's itemId is set to its own
            // track id or album id.
            JSONArray list = items(json, "tracks");
            for (int i = 0; i < list.length(); i++)
            {
                FavoriteTrack track = (FavoriteTrack) track(list.getJSONObject(i), new FavoriteTrack());
                track.itemId = track.trackId;
                items.add(track);
            }
            list = items(json, "albums");
            for (int i = 0; i < list.length(); i++)
            {
                FavoriteAlbum album = (FavoriteAlbum) album(list.getJSONObject(i), new FavoriteAlbum());
                album.itemId = album.albumId;
                items.add(album);
            }
        }
        return items;
    }

    /** The items of the list named key, empty when the answer has none. */
    static JSONArray items(JSONObject json, String key)
    {
        // A key whose value is not an object, or an object without an items array, also yields an
        // empty array.
        JSONObject list = json.optJSONObject(key);
        JSONArray items = list == null ? null : list.optJSONArray("items");
        return items == null ? new JSONArray() : items;
    }

    /**
     * The list's own total wins. Without one, the number of its items is used:
     * {"albums":{"items":[a,b]}} gives 2. With no list at all, the total is 0.
     */
    static int total(JSONObject json, String key)
    {
        JSONObject list = json.optJSONObject(key);
        return list == null ? 0 : list.optInt("total", items(json, key).length());
    }

    /**
     * Fills the fields that every album model shares and returns the same object. id, albumId and
     * catalogId all hold the one id, and imageUrl and coverUrl hold the one large image.
     */
    static QobuzAlbum album(JSONObject json, QobuzAlbum album)
    {
        album.id = json.optString("id");
        album.albumId = album.id;
        album.catalogId = album.id;
        album.title = json.optString("title");
        JSONObject artist = json.optJSONObject("artist");
        if (artist != null)
        {
            album.artistId = artist.optString("id");
            album.artistName = artist.optString("name");
        }
        JSONObject image = json.optJSONObject("image");
        album.imageUrl = image == null ? "" : image.optString("large");
        album.coverUrl = album.imageUrl;
        album.trackCount = json.optInt("tracks_count");
        // An answer without media_count counts as one disc.
        album.discCount = json.optInt("media_count", 1);
        album.duration = json.optLong("duration");
        album.hiRes = json.optBoolean("hires");
        // releaseInfo is null when the key is absent, unlike title, image and genre, which fall
        // back to empty text.
        album.releaseInfo = json.has("release_date_original") ? json.optString("release_date_original") : null;
        JSONObject genre = json.optJSONObject("genre");
        album.genre = genre == null ? "" : genre.optString("name");
        return album;
    }

    /**
     * Fills the fields that every track model shares and returns the same object. The artist and
     * album fields keep their earlier values when the answer lacks performer or album.
     */
    static QobuzTrack track(JSONObject json, QobuzTrack track)
    {
        track.id = json.optString("id");
        track.trackId = track.id;
        track.title = json.optString("title");
        track.duration = json.optLong("duration");
        track.trackNumber = json.optInt("track_number");
        track.url = json.optString("url");
        track.hiRes = json.optBoolean("hires");
        // A track counts as streamable unless the answer says otherwise. It counts as full length
        // unless it is marked as a sample.
        track.streamable = json.optBoolean("streamable", true);
        track.fullTrack = !json.optBoolean("sample", false);
        JSONObject performer = json.optJSONObject("performer");
        if (performer != null)
        {
            track.artistId = performer.optString("id");
            track.artistName = performer.optString("name");
        }
        JSONObject album = json.optJSONObject("album");
        if (album != null)
        {
            track.albumId = album.optString("id");
            track.albumTitle = album.optString("title");
            JSONObject image = album.optJSONObject("image");
            track.coverUrl = image == null ? "" : image.optString("large");
        }
        track.detail = track.albumTitle;
        return track;
    }

    /**
     * Counts and duration are kept as text: tracks_count 12 becomes "12", and a missing count
     * becomes "0". tracksCount and trackCount hold the same value, as do name and title.
     */
    static PlaylistSummary playlist(JSONObject json, PlaylistSummary playlist)
    {
        playlist.id = json.optString("id");
        playlist.name = json.optString("name");
        playlist.title = playlist.name;
        JSONObject owner = json.optJSONObject("owner");
        playlist.ownerName = owner == null ? "" : owner.optString("name");
        playlist.tracksCount = String.valueOf(json.optInt("tracks_count"));
        playlist.trackCount = playlist.tracksCount;
        playlist.duration = String.valueOf(json.optLong("duration"));
        playlist.description = json.optString("description");
        playlist.isPublic = json.optBoolean("is_public");
        playlist.isCollaborative = json.optBoolean("is_collaborative");
        JSONArray images = json.optJSONArray("images");
        // imageUrls is left as it was when images is missing or empty.
        if (images != null && images.length() > 0)
        {
            playlist.imageUrls = new String[images.length()];
            for (int i = 0; i < images.length(); i++)
            {
                playlist.imageUrls[i] = images.optString(i);
            }
        }
        return playlist;
    }

    /**
     * Unlike the other fillers, this one creates its own ArtistInfo. A missing albums_count gives
     * "0".
     */
    static ArtistInfo artist(JSONObject json)
    {
        ArtistInfo artist = new ArtistInfo();
        artist.id = json.optString("id");
        artist.name = json.optString("name");
        artist.albumCount = String.valueOf(json.optInt("albums_count"));
        JSONObject image = json.optJSONObject("image");
        artist.imageUrl = image == null ? "" : image.optString("large");
        return artist;
    }
}
