/*
 * Carries one playable entry as flat public fields that screens fill and read directly. Several
 * ideas appear under more than one name (title and songTitle; subtitle and subTitle; artist,
 * artistName and singer; several URL fields), and nothing here keeps them in step, so a writer
 * must set the names that its readers use. copyFrom copies every field of this class. The sort key
 * is private and is reached only through a getter and four setters that all write it.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * One track, station or list entry as the app shows, stores and queues it: from the speaker's
 * status, a streaming service, the phone's own music or the database. The screens read its parts
 * under the names below; text fields start empty, never null.
 */
public class MusicTrack2 implements Serializable {
    /**
     * Text fields start as "" and numbers as 0, so a new entry can be shown or compared without
     * null checks.
     */
    public String id = "";
    public String title = "";
    public String songTitle = "";
    public String subtitle = "";
    public String subTitle = "";
    public String description = "";
    public String artist = "";
    public String artistName = "";
    /**
     * Numeric ids stored beside the text names; they stay zero until set.
     */
    public long artistID = 0;
    public String singer = "";
    public String creator = "";
    public String album = "";
    public String albumName = "";
    public long albumID = 0;
    public String albumArtist = "";
    /** A file's name as a folder lists it (the speaker's TF card), and that folder. */
    public String displayName = "";
    public String folder = "";
    public String albumArtUri = "";
    public String coverUrl = "";
    public String imageUrl = "";
    public String playUri = "";
    /** The format and size in bytes of the file at playUri, where the catalogue names them. */
    public String playFormat = "";
    public long playSize = 0;
    public String mediaUrl = "";
    public String url = "";
    public String streamUrl = "";
    public String sourceUrl = "";
    public String source = "";
    public String sourceType = "";
    public String sourceName = "";
    public String trackSource = "";
    public String mediaType = "";
    public String stationId = "";
    /** Stream quality: 1 MP3 320 kbps, 2 CD 16 bit 44 kHz, 3 hi-res up to 96 kHz, 4 hi-res up to 192 kHz; 0 unknown. */
    public int quality = 0;
    public String trackNumber = "";
    public String uri = "";
    /** The speaker queue that the track is played in. */
    public String queueName = "";
    public long duration = 0;
    public long durationMs = 0;
    public long songId = 0;
    /** The track's id at its streaming service, and the search word that found it (TIDAL). */
    public long trackId = 0;
    public String searchKey = "";
    public long playedTime = 0;
    public int bitrate = 0;
    public int count = 0;
    public int songCount = 0;
    /** The artwork address, where a list keeps it beside the album art. */
    public String artworkUri = "";
    /** The entry's position in the list it was read from. */
    public int position = 0;
    /** The preset key (counted from 1) that the entry was chosen from. */
    public int presetIndex = 0;
    /** Whether the entry is ticked in a list that picks one (1) or not (0): the favourites. */
    public int checked = 0;
    /** Whether the entry is ticked in a list that picks one (1) or not (0): the presets. */
    public int selectState = 0;
    /**
     * Private, unlike every other field, so all access to the sort key goes through the methods
     * below.
     */
    private String sortKey = "";

    /** Takes every part of other. */
    public void copyFrom(MusicTrack2 other) {
        // Null leaves this entry unchanged. Only the fields declared here are copied; a subclass's
        // own fields, such as ExtendedTrack's ids or DoubanAlbumInfo's picUrl, stay as they were
        // unless the subclass overrides this method.
        if (other == null) {
            return;
        }
        // Every field is a String or a primitive, so these assignments make a full copy: later
        // changes to other never show up here.
        id = other.id;
        title = other.title;
        songTitle = other.songTitle;
        subtitle = other.subtitle;
        subTitle = other.subTitle;
        description = other.description;
        artist = other.artist;
        artistName = other.artistName;
        artistID = other.artistID;
        singer = other.singer;
        creator = other.creator;
        album = other.album;
        albumName = other.albumName;
        albumID = other.albumID;
        albumArtist = other.albumArtist;
        displayName = other.displayName;
        folder = other.folder;
        albumArtUri = other.albumArtUri;
        coverUrl = other.coverUrl;
        imageUrl = other.imageUrl;
        playUri = other.playUri;
        playFormat = other.playFormat;
        playSize = other.playSize;
        mediaUrl = other.mediaUrl;
        url = other.url;
        streamUrl = other.streamUrl;
        sourceUrl = other.sourceUrl;
        source = other.source;
        sourceType = other.sourceType;
        sourceName = other.sourceName;
        trackSource = other.trackSource;
        mediaType = other.mediaType;
        stationId = other.stationId;
        quality = other.quality;
        trackNumber = other.trackNumber;
        uri = other.uri;
        queueName = other.queueName;
        durationMs = other.durationMs;
        duration = other.duration;
        songId = other.songId;
        trackId = other.trackId;
        searchKey = other.searchKey;
        playedTime = other.playedTime;
        bitrate = other.bitrate;
        count = other.count;
        songCount = other.songCount;
        artworkUri = other.artworkUri;
        position = other.position;
        presetIndex = other.presetIndex;
        checked = other.checked;
        selectState = other.selectState;
        // sortKey is private, but it can be read here because Java access applies per class, not
        // per object.
        sortKey = other.sortKey;
    }

    /** The same as copyFrom. */
    public final void copy(MusicTrack2 other) {
        // copyFrom is not final, so a subclass's override of it also runs through copy.
        copyFrom(other);
    }

    /** The key the lists sort and index this entry by (its name in pinyin, say). */
    public final String getSortKey() {
        // Starts empty, and is null only if a setter was given null.
        return sortKey;
    }

    /**
     * This setter and the three below all write sortKey, so whichever runs last decides the key.
     */
    public final void setSortKey(String key) {
        sortKey = key;
    }

    public final void setSortLetter(String key) {
        sortKey = key;
    }

    public final void setSortName(String key) {
        sortKey = key;
    }

    public final void setSortTitle(String key) {
        sortKey = key;
    }
}
