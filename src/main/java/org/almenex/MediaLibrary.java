/*
 * Reads the audio rows of Android's MediaStore external table through the app's content resolver
 * and turns them into MusicTrack2 objects. loadAllTracks yields DeviceInfo entries holding only
 * id, path and folder data, which loadFolders and loadFolderTracks reshape. loadTracks and
 * queryTracksByIds read full metadata and, for each kept row, also add a cling MusicTrack to
 * TrackRegistry's root container and register a QueuedTrack under the same "audio-item-<_id>" id
 * that ends the track's play URL. The three loaders keep a row only if isAudioMimeType accepts its
 * MIME type, after isAudioFormat may have rebuilt a missing or non-audio type from the file
 * extension. Each query closes its cursor on every path, returns what it gathered when an
 * Exception stops it, and rethrows any other Throwable.
 */
package org.almenex;

import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.device.DeviceInfo;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.WriteStatus;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.MusicTrack;
import org.teleal.common.util.MimeType;

/**
 * 多媒体数据库访问
 */
public final class MediaLibrary {
    static {
        // The tracks' play URLs point at the phone's media server, which runs with the library.
        MediaHttpServer.start();
    }

    /**
     * Lists every audio file of the external store as a DeviceInfo holding the MediaStore id, full
     * path, parent folder path and parent folder name; loadFolders and loadFolderTracks both start
     * from this list.
     */
    public static Collection<MusicTrack2> loadAllTracks() {
        // Keyed by "audio-item-<_id>", so a repeated _id overwrites the earlier entry; the
        // returned values follow HashMap order, not the ascending _id sort of the query.
        Map<String, MusicTrack2> arrayMap = new HashMap();
        Container rootContainer =
                new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
        rootContainer.a(true);
        rootContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);
        Cursor cursor = null;
        try {
            // Only id, path and MIME type are read, sorted by _id ascending.
            cursor = WAApplication.instance.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "mime_type"}, null, null, "  _id ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String id = "audio-item-" + _id;
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                    // A null path here throws, and the catch below then returns the entries
                    // gathered so far.
                    if ((null == mimeType || !mimeType.contains("audio")) && filePath.lastIndexOf(".") >= 0) {
                        // The extension keeps its dot: "/sdcard/Music/a.FLAC" gives ".FLAC",
                        // isAudioFormat lowercases it and finds "flac", so mimeType becomes
                        // "audio/.FLAC", which isAudioMimeType accepts.
                        String strFormate = filePath.substring(filePath.lastIndexOf("."));
                        if (isAudioFormat(strFormate)) {
                            mimeType = "audio/" + strFormate;
                        }
                    }
                    if (isAudioMimeType(mimeType)) {
                        DeviceInfo mInfo = new DeviceInfo();
                        mInfo.mediaId = _id;
                        mInfo.filePath = filePath;
                        String str2;
                        if (filePath == null || filePath.length() <= 0) {
                            str2 = "";
                        } else {
                            // Everything before the last slash: "/sdcard/Music/a.mp3" gives
                            // "/sdcard/Music", "/a.mp3" gives "" and "a.mp3" with no slash gives
                            // "".
                            str2 = filePath.lastIndexOf("/") == -1 ? "" : filePath.substring(0, filePath.lastIndexOf("/"));
                            if (str2 == null || str2.length() <= 0) {
                                str2 = "";
                            }
                        }
                        mInfo.folderPath = str2;
                        // The folder name is the last segment of that parent path:
                        // "/sdcard/Music/a.mp3" gives "Music". A parent without any slash, such as
                        // "Music" from "Music/a.mp3", leaves the name "".
                        str2 = "";
                        if (filePath != null && filePath.length() > 0) {
                            if (filePath.lastIndexOf("/") != -1) {
                                String parent = filePath.substring(0, filePath.lastIndexOf("/"));
                                if (parent == null || parent.length() <= 0) {
                                    str2 = "";
                                } else if (parent.lastIndexOf("/") != -1) {
                                    String folder = parent.substring(parent.lastIndexOf("/") + 1);
                                    if (folder == null || folder.length() <= 0) {
                                        str2 = "";
                                    } else {
                                        str2 = folder;
                                    }
                                }
                            }
                        }
                        mInfo.folderName = str2;
                        arrayMap.put(id, mInfo);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // Returns the map's values view, which holds only DeviceInfo objects; loadFolders
            // relies on that when it casts.
            return arrayMap.values();
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return arrayMap.values();
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Matches by substring on the lowercased text, so ".mp3", "mp3" and "x-monkeys-audio" all
     * pass; null returns false and "" matches nothing. The loaders pass a dotted extension,
     * countAudioFiles passes a MIME subtype.
     */
    private static boolean isAudioFormat(String format) {
        if (format == null) {
            return false;
        }
        format = format.toLowerCase();
        return format.contains("aac") || format.contains("m4a") || format.contains("mp3") || format.contains("flac") || format.contains("ape") || format.contains("wma") || format.contains("mpeg") || format.contains("mp4") || format.contains("ogg") || format.contains("wav") || format.contains("monkeys");
    }


    /**
     * Counts rows whose MIME subtype, the text after the first slash, passes isAudioFormat. The
     * main type is not looked at and no extension check or isAudioMimeType filter is applied, so
     * the number can differ from what the loaders return.
     */
    @Deprecated
    public static int countAudioFiles() {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = WAApplication.instance.getApplicationContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "mime_type"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                    String strFormate = "";
                    // A null or slashless type leaves strFormate as "", which isAudioFormat
                    // rejects, so such rows are never counted.
                    if (mimeType != null && mimeType.contains("/")) {
                        try {
                            strFormate = mimeType.substring(mimeType.indexOf('/') + 1);
                        } catch (Exception e) {
                        }
                    }
                    if (isAudioFormat(strFormate)) {
                        count++;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e2) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return count;
    }

    /**
     * Reads full track rows for one query, optionally grouped by album or artist, filtered by
     * album, artist or an id list. Each kept row becomes a DeviceInfo with playback and art
     * fields, and is also registered as a cling MusicTrack and a QueuedTrack for the media server
     * side.
     */
    public static Collection<MusicTrack2> loadTracks(MediaQuery query) {
        Map<String, MusicTrack2> arrayMap = new HashMap();
        // The root node's container is shared state: every kept row of every call is added to it
        // and its child count grows by one each time.
        QueuedTrack rootNode = TrackRegistry.getRootNode();
        Container rootContainer =
                new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
        rootContainer.a(true);
        rootContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);
        String[] projection = new String[]{"_id", Media.TITLE, "_data", "artist", "mime_type", Media.SIZE, Media.DURATION, Media.ALBUM, Media.ALBUM_ID, Media.TRACK};
        // an unfiltered artist listing also counts the tracks of each artist
        boolean countArtists = query.withCount && query.groupType == 0 && !query.filtered;
        String[] columns;
        if (countArtists) {
            columns = new String[11];
            // Copies the ten projection columns and appends the aggregate as the eleventh, so
            // columns keeps the same order as projection.
            for (int i = 0; i < 10; i++) {
                columns[i] = projection[i];
            }
            columns[10] = "COUNT(artist) as COUNT_ARTIST";
        } else {
            columns = projection;
        }
        int page = query.page;
        int pageSize = query.pageSize;
        // Pages start at 1; 0 or negatives are treated as 1. Page 3 with pageSize 20 gives offset
        // 40.
        if (page <= 1) {
            page = 1;
        }
        page--;
        int offset = page * pageSize;
        String selection = null;
        String[] selectionArgs = null;
        // the paging clause is built but not applied to the query
        new StringBuilder("  _id desc limit ").append(offset).append(",").append(pageSize);
        // groupType 1 works on albums, 0 on artists, and 2 with a filter on an explicit id list;
        // any other combination leaves selection null and reads every row.
        if (query.groupType == 1) {
            if (query.filtered) {
                selection = "album= ?  and " + " 0==0 ";
                selectionArgs = new String[]{query.filterValue};
            } else {
                // The provider wraps a selection in parentheses, so this unbalanced text reads
                // WHERE ( 0==0 ) group by (album) and returns one row per album.
                selection = " 0==0 ) group by (" + "album";
            }
        } else if (query.groupType == 0) {
            if (query.filtered) {
                selection = "artist= ?  and " + " 0==0 ";
                selectionArgs = new String[]{query.filterValue};
            } else {
                selection = " 0==0 ) group by (" + "artist";
            }
        } else if (query.groupType == 2 && query.filtered) {
            // "12, 7 ,9" gives the trimmed args "12","7","9" and the selection "_id IN (?,?,?)". A
            // null or empty filter still yields one empty argument and "_id IN (?)".
            String[] ids = (query.filterValue == null ? "" : query.filterValue).split(",");
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                ids[i] = ids[i].trim();
                placeholders.append(i == 0 ? "?" : ",?");
            }
            selection = "_id IN (" + placeholders + ")";
            selectionArgs = ids;
        }
        Cursor cursor = null;
        try {
            // Rows come newest _id first, but the map below does not keep that order.
            cursor = WAApplication.instance.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, "_id desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = "audio-item-" + cursor.getInt(cursor.getColumnIndex("_id"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(Media.TITLE));
                    String artistName = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(Media.DURATION));
                    String albumName = cursor.getString(cursor.getColumnIndexOrThrow(Media.ALBUM));
                    String trackNumber = cursor.getString(cursor.getColumnIndexOrThrow(Media.TRACK));
                    String strFormate = "";
                    // "audio/mpeg" splits into mainMimeType "audio" and strFormate "mpeg"; a null
                    // type leaves mainMimeType null and strFormate "".
                    String mainMimeType = mimeType;
                    if (mimeType != null && mimeType.contains("/")) {
                        mainMimeType = mimeType.substring(0, mimeType.indexOf("/"));
                        strFormate = "";
                        try {
                            strFormate = mimeType.substring(mimeType.indexOf('/') + 1);
                        } catch (Exception e) {
                        }
                    }
                    // This repair changes only mimeType, the value tested by isAudioMimeType. The
                    // Res below is still typed from the split of the stored type, so
                    // "application/octet-stream" on "x.flac" passes the filter yet keeps that type
                    // in its Res.
                    if ((null == mimeType || !mimeType.contains("audio")) && filePath.lastIndexOf(".") >= 0) {
                        String extension = filePath.substring(filePath.lastIndexOf("."));
                        if (isAudioFormat(extension)) {
                            mimeType = "audio/" + extension;
                        }
                    }
                    if (isAudioMimeType(mimeType)) {
                        Res res = new Res(new MimeType(mainMimeType, strFormate), Long.valueOf(size), "http://#IP_Param#" + id);
                        // Milliseconds become H:M:S without zero padding: 3725000 ms gives
                        // "1:2:5".
                        res.a((duration / 3600000) + ":" + ((duration % 3600000) / 60000) + ":" + ((duration % 60000) / 1000));
                        MusicTrack mtrack = new MusicTrack(id, "2", title, artistName, albumName, new PersonWithRole(artistName, "Performer"), res);
                        // The child count is not raised by addItem in this code, so it is bumped
                        // by hand to stay equal to the items added.
                        rootNode.getContainer().addItem(mtrack);
                        rootNode.getContainer().setChildCount(Integer.valueOf(rootNode.getContainer().getChildCount().intValue() + 1));
                        // The QueuedTrack ties the id to the file path; the same id is the last
                        // path segment of playUri below.
                        TrackRegistry.addNode(id, new QueuedTrack(id, mtrack, filePath));
                        MusicTrack2 item = new DeviceInfo();
                        item.source = org.teleal.cling.support.c.a.e.a_2.b;
                        item.sourceType = item.source;
                        item.album = albumName == null ? "" : albumName;
                        item.albumArtUri = "";
                        item.artist = artistName == null ? "" : artistName;
                        item.creator = item.artist;
                        item.subtitle = item.artist;
                        // The port is read from MediaHttpServer, which the static block started
                        // when the class loaded.
                        item.playUri = "http://##:" + MediaHttpServer.port + "/" + id;
                        item.id = id;
                        item.title = title == null ? "" : title;
                        item.duration = duration;
                        // A null, blank or "0" track number becomes "2147483647",
                        // Integer.MAX_VALUE as text; any other value is kept untrimmed, so " 3"
                        // stays " 3".
                        item.trackNumber = (trackNumber == null || trackNumber.trim().length() == 0 || trackNumber.trim().equals("0") || trackNumber.trim().equals("")) ? "2147483647" : trackNumber;
                        String artUrl = AlbumArtLoader.getAlbumArtUrl(item);
                        if (!StringUtils.isEmpty(artUrl)) {
                            // Only URLs containing "http" are kept. Otherwise the fallback art URL
                            // is tried, and an unusable result leaves albumArtUri as "".
                            item.albumArtUri = !artUrl.contains("http") ? "" : artUrl;
                        } else {
                            // A null fallback URL would make contains throw, ending the scan
                            // through the catch with the tracks gathered so far.
                            String fallbackUrl = AlbumArtLoader.getFallbackArtUrl(item);
                            item.albumArtUri = !fallbackUrl.contains("http") ? "" : fallbackUrl;
                        }
                        // Read only when the aggregate column was requested; otherwise
                        // getColumnIndexOrThrow would throw for the missing COUNT_ARTIST.
                        if (countArtists) {
                            item.count = cursor.getInt(cursor.getColumnIndexOrThrow("COUNT_ARTIST"));
                            item.songCount = item.count;
                        }
                        arrayMap.put(id, item);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        // Reached after success or a caught Exception, so the result may be partial.
        return arrayMap.values();
    }

    /**
     * Returns the number of rows in the external audio table, whatever their type, through one
     * COUNT aggregate; unlike the loaders it applies no audio filter. Any Exception leaves the
     * count at 0 or at the value already read.
     */
    public static int countAudioRows() {
        int count = 0;
        Cursor cursor = null;
        try {
            String[] columns = new String[]{"count(_id) as COUNT_ID"};
            cursor = WAApplication.instance.getApplicationContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndexOrThrow("COUNT_ID"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return count;
    }

    /**
     * Loads the given MediaStore _id strings in batches of at most 200 bound arguments per query.
     * Returns null, not an empty list, for an empty set.
     */
    public static List<MusicTrack2> loadTracksByIds(Set<String> ids) {
        List<MusicTrack2> nTracks = null;
        if (ids.size() != 0) {
            nTracks = new ArrayList<>();
            int lenth = ids.size();
            // Integer division; the float cast changes nothing. 450 ids give count 2, so the loop
            // runs batches [0,200), [200,400) and [400,450).
            int count = (int) ((float) (lenth / 200));
            List<String> src = new ArrayList<>();
            src.addAll(ids);
            for (int i = 0; i <= count; i++) {
                int start = i * 200;
                // With exactly 400 ids, the third pass gets start and end both 400; the empty
                // sublist is skipped by the size check below.
                int end = (i + 1) * 200 > lenth ? lenth : (i + 1) * 200;
                try {
                    List<String> desc = src.subList(start, end);
                    if (desc.size() > 0) {
                        // The TreeSet sorts the batch as strings; queryTracksByIds does not depend
                        // on order.
                        Collection<MusicTrack2> tmp = queryTracksByIds(new TreeSet(desc));
                        if (tmp != null && tmp.size() > 0) {
                            nTracks.addAll(tmp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return nTracks;
    }

    /**
     * Fetches full rows for a set of _id strings through one IN query with one placeholder per id,
     * registering each kept row like loadTracks does. Returns null for an empty set.
     */
    private static Collection<MusicTrack2> queryTracksByIds(Set<String> ids) {
        Map<String, MusicTrack2> arrayMap = null;
        if (ids.size() != 0) {
            StringBuffer strIds = new StringBuffer();
            int length = ids.size();
            strIds.append("(");
            // Three ids give "(?,?,?," and the trailing comma is dropped next, leaving "(?,?,?)".
            for (int i = 0; i < length; i++) {
                strIds.append("?,");
            }
            strIds.deleteCharAt(strIds.length() - 1).append(")");
            arrayMap = new HashMap<String, MusicTrack2>();
            QueuedTrack rootNode = TrackRegistry.getRootNode();
            Container rootContainer =
                    new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
            rootContainer.a(true);
            rootContainer.setWriteStatus(WriteStatus.NOT_WRITABLE);
            String[] projection = new String[]{"_id", Media.TITLE, "_data", "artist", "mime_type", Media.SIZE, Media.DURATION, Media.ALBUM, Media.ALBUM_ID, Media.TRACK};
            // The args follow the set's iteration order, which only has to match the count of
            // placeholders.
            String[] selectionArgs = ids.toArray(new String[0]);
            Cursor cursor = null;
            try {
                cursor = WAApplication.instance.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, " _id  in " + strIds.toString(), selectionArgs, null);
                if (cursor != null) {
                    String artistName;
                    while (cursor.moveToNext()) {
                        cursor.getInt(cursor.getColumnIndex(Media.ALBUM_ID));
                        int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                        String id = "audio-item-" + _id;
                        String title = cursor.getString(cursor.getColumnIndexOrThrow(Media.TITLE));
                        artistName = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(Media.DURATION));
                        String albumName = cursor.getString(cursor.getColumnIndexOrThrow(Media.ALBUM));
                        String trackNumber = cursor.getString(cursor.getColumnIndexOrThrow(Media.TRACK));
                        String strFormate = "";
                        String mainMimeType = mimeType;
                        if (mimeType != null && mimeType.contains("/")) {
                            mainMimeType = mimeType.substring(0, mimeType.indexOf("/"));
                            strFormate = "";
                            try {
                                strFormate = mimeType.substring(mimeType.indexOf('/') + 1);
                            } catch (Exception e) {
                            }
                        }
                        if ((null == mimeType || !mimeType.contains("audio")) && filePath.lastIndexOf(".") >= 0) {
                            String extension = filePath.substring(filePath.lastIndexOf("."));
                            if (isAudioFormat(extension)) {
                                mimeType = "audio/" + extension;
                            }
                        }
                        if (isAudioMimeType(mimeType)) {
                            Res res = new Res(new MimeType(mainMimeType, strFormate), Long.valueOf(size), "http://#IP_Param#" + id);
                            res.a((duration / 3600000) + ":" + ((duration % 3600000) / 60000) + ":" + ((duration % 60000) / 1000));
                            MusicTrack mtrack = new MusicTrack(id, "2", title, artistName, albumName, new PersonWithRole(artistName, "Performer"), res);
                            rootNode.getContainer().addItem(mtrack);
                            rootNode.getContainer().setChildCount(Integer.valueOf(rootNode.getContainer().getChildCount().intValue() + 1));
                            TrackRegistry.addNode(id, new QueuedTrack(id, mtrack, filePath));
                            // Unlike loadTracks, items here are plain MusicTrack2 objects without
                            // album art or counts.
                            MusicTrack2 item = new MusicTrack2();
                            item.source = org.teleal.cling.support.c.a.e.a_2.b;
                            item.sourceType = item.source;
                            item.album = albumName == null ? "" : albumName;
                            item.albumArtUri = "";
                            item.artist = artistName == null ? "" : artistName;
                            item.creator = item.artist;
                            item.subtitle = item.artist;
                            item.playUri = "http://##:" + MediaHttpServer.port + "/" + id;
                            item.id = id;
                            item.title = title == null ? "" : title;
                            item.duration = duration;
                            item.trackNumber = (trackNumber == null || trackNumber.trim().length() == 0 || trackNumber.trim().equals("0") || trackNumber.trim().equals("")) ? "2147483647" : trackNumber;
                            arrayMap.put(id, item);
                        } else {
                            // Rows dropped by the audio filter are logged with their subtype, type
                            // and path.
                            Log.e("mediaScanner", strFormate + " ;mimeType:" + mimeType + "; filepath=" + filePath);
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        // null only for an empty input set; otherwise the map values, possibly partial after a
        // caught Exception.
        return arrayMap == null ? null : arrayMap.values();
    }


    /**
     * Accepts a type only if its lowercase form contains "audio" and none of mid, basic, aiff,
     * real, scpls, musicnet or liquid. "Audio/MPEG" and "audio/.flac" pass; "audio/x-aiff",
     * "audio/midi" and null do not.
     */
    private static boolean isAudioMimeType(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        boolean z;
        String mimeType2 = mimeType.toLowerCase();
        if (mimeType2.contains("audio") && !mimeType2.contains("mid") && !mimeType2.contains("basic") && !mimeType2.contains("aiff") && !mimeType2.contains("real") && !mimeType2.contains("scpls") && !mimeType2.contains("musicnet")) {
            z = mimeType2.contains("liquid") ? false : true;
        } else {
            z = false;
        }
        return z;
    }

    /** One page of the loader's list: the same query as loadTracks. */
    public static Collection<MusicTrack2> loadPage(PageLoader loader) {
        // PageLoader is passed where a MediaQuery is expected, so its page, pageSize, groupType,
        // filter and withCount fields drive loadTracks.
        return loadTracks(loader);
    }

    /**
     * Every audio file of the phone as a folder entry of the folder list: key is the file's path,
     * title its folder's path and displayName the folder's name.
     */
    public static Collection<MusicTrack2> loadFolders() {
        List<MusicTrack2> folders = new ArrayList<MusicTrack2>();
        // The cast holds because loadAllTracks only stores DeviceInfo objects.
        for (MusicTrack2 track : loadAllTracks()) {
            DeviceInfo info = (DeviceInfo) track;
            // The same objects are changed and returned: "/sdcard/Music/a.mp3" gets key
            // "/sdcard/Music/a.mp3", title "/sdcard/Music" and displayName "Music". One entry is
            // produced per file, so a folder with five files appears five times.
            info.key = info.filePath == null ? "" : info.filePath;
            info.title = info.folderPath;
            info.displayName = info.folderName;
            folders.add(info);
        }
        return folders;
    }

    /** Every audio file of the phone as a FolderTrack: its path, its folder's path and name. */
    public static Collection<MusicTrack2> loadFolderTracks() {
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        for (MusicTrack2 track : loadAllTracks()) {
            DeviceInfo info = (DeviceInfo) track;
            com.galsaza.model.device.FolderTrack folderTrack = new com.galsaza.model.device.FolderTrack();
            // The id is rebuilt in the "audio-item-<_id>" form the other loaders use, so it
            // matches their track ids.
            folderTrack.id = "audio-item-" + info.mediaId;
            folderTrack.trackPath = info.filePath == null ? "" : info.filePath;
            folderTrack.folderPath = info.folderPath;
            folderTrack.folderName = info.folderName;
            tracks.add(folderTrack);
        }
        return tracks;
    }
}
