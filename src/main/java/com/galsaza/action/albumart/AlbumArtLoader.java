/*
 * Finds cover art for music tracks and passes it to listeners, either as a decoded bitmap or as a
 * URL. The work runs on a fixed pool of ten threads. requestArt queues an ArtLoadTask.
 * requestBitmap stamps each call with its time in pendingRequests, so that loadLatestBitmap
 * answers only the newest call. A bitmap is looked for in this order: album art from the media
 * store, a URL on the track, then a URL found online by artist name, with a file from
 * LocalArtResolver checked on that last path. Found URLs go into a static map keyed by title,
 * subtitle and artist, and downloaded bitmaps into a static LRU cache, so every instance shares
 * both.
 */
package com.galsaza.action.albumart;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.galsaza.app.BitmapLruCache;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.image.LocalArtResolver;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.AccountUtils;
import com.galsaza.utils.BitmapDownloader;
import com.galsaza.view.alarm.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumArtLoader {
    /**
     * Maps the Base64 key from urlCacheKey to the art URL found for that track. All access goes
     * through static synchronized methods, and cacheUrl empties the whole map once it holds more
     * than 1000 entries.
     */
    static final HashMap<String, String> urlCache = new HashMap<>(60);

    /**
     * Downloaded bitmaps, keyed by the URL they came from. cacheBitmap trims this cache before
     * adding whenever size() reports more than 16.
     */
    static final BitmapLruCache bitmapCache = new BitmapLruCache();

    private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

    /**
     * Request times in milliseconds, kept sorted so that lastKey() is the newest. Only the keys
     * matter; every value is an empty string.
     */
    SortedMap<Long, String> pendingRequests = Collections.synchronizedSortedMap(new TreeMap<>());

    /**
     * Ten worker threads shared by requestArt and requestBitmap. Further tasks wait in the pool's
     * queue.
     */
    ExecutorService executor = Executors.newFixedThreadPool(10);

    /**
     * A new resolver is set by each requestBitmap call. loadFallbackBitmap uses it to map an art
     * key to a file, so requestBitmap must have run before that path is reached.
     */
    private LocalArtResolver localArtResolver = null;

    /**
     * Returns at once. The lookup and the listener callbacks run on a pool thread.
     */
    public final void requestArt(ArtRequest request, ArtResultListener listener) {
        executor.execute(new ArtLoadTask(request, listener));
    }

    public final void load(ArtRequest request, ArtResultListener listener) {
        requestArt(request, listener);
    }

    public static String buildCoverKey(MusicTrack2 track) {
        return getArtKey(track);
    }

    /**
     * The call time is recorded as pending before the task is queued, and the same time goes to
     * DelayedArtTask. loadLatestBitmap compares such a time with the newest key to tell whether a
     * newer request came in since.
     */
    public final void requestBitmap(ArtRequest request, BitmapListener bitmapListener) {
        localArtResolver = new LocalArtResolver(WAApplication.instance.getBaseContext());
        long currentTimeMillis = System.currentTimeMillis();
        pendingRequests.put(currentTimeMillis, "");
        executor.execute(new DelayedArtTask(this, currentTimeMillis, request, bitmapListener));
    }

    // Only the most recent pending request is served; older ones are discarded.
    final synchronized void loadLatestBitmap(long requestTime, ArtRequest request, BitmapListener bitmapListener) {
        // A stale request removes only its own entry and returns without calling its listener.
        // Example: requests at 100 and 105 leave lastKey at 105, so the request for 100 drops out
        // and the request for 105 goes on to load.
        if (!pendingRequests.isEmpty()) {
            long longValue = pendingRequests.lastKey().longValue();
            if (longValue != requestTime) {
                pendingRequests.remove(Long.valueOf(requestTime));
            } else {
                pendingRequests.remove(Long.valueOf(longValue));
                // A missing request or track gives a null bitmap, which is still passed to the
                // listener.
                MusicTrack2 track = request != null ? request.track : null;
                Bitmap bitmap;
                if (track == null) {
                    bitmap = null;
                } else {
                    // First attempt: media-store art, or, for the source type that loadBitmap
                    // checks, a download.
                    bitmap = loadBitmap(track);
                    if (bitmap == null) {
                        // When this check on sourceType passes, the track's own albumArtUri is
                        // skipped and art is looked up by name.
                        if (org.teleal.cling.support.c.a.e.b.f(track.sourceType)) {
                            bitmap = loadFallbackBitmap(track);
                        } else {
                            String albumArtURI = track.albumArtUri;
                            // A valid URL on the track is recorded in the URL cache for that
                            // track. The bitmap is then taken from the bitmap cache, or downloaded
                            // and cached under the same URL.
                            if (albumArtURI != null && URLUtil.isValidUrl(albumArtURI)) {
                                cacheUrl(track, albumArtURI);
                                bitmap = bitmapCache.get(albumArtURI);
                                if (bitmap == null) {
                                    bitmap = RemoteContent.fetchBitmap(albumArtURI);
                                    cacheBitmap(albumArtURI, bitmap);
                                }
                            } else {
                                bitmap = loadFallbackBitmap(track);
                            }
                        }
                    }
                }
                if (bitmapListener != null) {
                    bitmapListener.onBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Returns the cached URL when there is one. Otherwise it tries each candidate artist name in
     * turn against two online sources: first the names from splitNames, then each non-blank text
     * in parentheses in the title. It returns null when every candidate fails.
     */
    public static String findArtUrl(MusicTrack2 track) {
        String url = getCachedUrl(track);
        if (url == null) {
            String title = track.title;
            List<String> names = splitNames(track.artist);
            List<String> bracketed = new ArrayList<>();
            // Full-width parentheses become ASCII ones so that both kinds match. The pattern is
            // greedy, so "A (x) B (y)" yields the single candidate "x) B (y".
            String normalized = title.replace("\uff08", "(").replace("\uff09", ")");
            Matcher matcher = Pattern.compile("\\((.*)\\)").matcher(normalized);
            while (matcher.find()) {
                String trim = matcher.group(1).trim();
                if (trim.length() > 0) {
                    bracketed.add(trim);
                }
            }
            names.addAll(bracketed);
            if (names.size() > 0) {
                url = null;
                for (String name : names) {
                    // Skips blank names, such as the cleaned full name when the artist is null or
                    // consists only of bracketed text.
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    // The candidate name is set on a new MusicTrack2, not on track itself.
                    MusicTrack2 musicTrack2 = new MusicTrack2();
                    musicTrack2.copy(track);
                    musicTrack2.artist = name;
                    url = new OnlineArtFetcher().fetchOnlineArt(musicTrack2);
                    // The second source is asked only when the first gives null or an invalid URL.
                    // The loop stops at the first non-null result.
                    if (url == null || !URLUtil.isValidUrl(url)) {
                        url = new BaiduArtFetcher().fetchArtUrl(musicTrack2);
                    }
                    if (url != null) {
                        break;
                    }
                }
                // Only non-empty results are cached, so a search with no result runs again on the
                // next call.
                if (!TextUtils.isEmpty(url)) {
                    cacheUrl(track, url);
                }
                return url;
            }
            url = "";
        }
        return url;
    }

    /**
     * Decodes in two passes. The first reads only the image size; the second decodes with the
     * sample size ImageLoader2 picks for a 100x100 target, so a large image is shrunk while it is
     * decoded. A missing file or any error, out-of-memory included, gives null.
     */
    private static Bitmap decodeSampledFile(File file) {
        Bitmap bitmap = null;
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                options.inJustDecodeBounds = true;
                FileInputStream boundsIn = new FileInputStream(file);
                try {
                    BitmapFactory.decodeStream(boundsIn, null, options);
                } finally {
                    boundsIn.close();
                }
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inPurgeable = true;
                options.inSampleSize = ImageLoader2.calculateInSampleSize(options, 100, 100);
                // A new stream is needed because the size pass has already read the first one.
                FileInputStream pixelsIn = new FileInputStream(file);
                try {
                    bitmap = BitmapFactory.decodeStream(pixelsIn, null, options);
                } finally {
                    pixelsIn.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Reads album_art from the first row of the album's entry in the external media store. Returns
     * null when the query gives no cursor, has no rows, or the column is null.
     */
    private static String queryAlbumArtPath(int albumId) {
        String str = null;
        String[] strArr = {"album_art"};
        Cursor query = WAApplication.instance.getApplicationContext().getContentResolver()
                .query(Uri.parse("content://media/external/audio/albums/" + Integer.toString(albumId)), strArr, null, null, null);
        if (query != null) {
            if (query.getCount() > 0 && query.getColumnCount() > 0) {
                query.moveToNext();
                str = query.getString(0);
            }
            query.close();
        }
        return str;
    }

    /**
     * Returns null for a null track, or for one whose title, artist and subtitle are all empty.
     * Returns albumArtUri when it is non-empty and is neither of the two unknown markers.
     * Otherwise returns albumArtist + "_" + title with nulls treated as empty; for example,
     * albumArtist null and title "Hey" give "_Hey".
     */
    public static String getArtKey(MusicTrack2 track) {
        String key;
        if (track == null) {
            key = null;
        } else if (TextUtils.isEmpty(track.title) && TextUtils.isEmpty(track.artist) && TextUtils.isEmpty(track.subTitle)) {
            key = null;
        } else if (track.albumArtUri != null && track.albumArtUri.length() > 0 && !track.albumArtUri.equals("un_known") && !track.albumArtUri.equals("unknown")) {
            key = track.albumArtUri;
        } else {
            key = new StringBuilder().append(track.albumArtist == null ? "" : track.albumArtist).append("_")
                    .append(track.title == null ? "" : track.title).toString();
            if (key == null || key.length() <= 0) {
                key = null;
            }
        }
        return key;
    }

    // Splits an artist string into the full name and its separate parts.
    private static List<String> splitNames(String str) {
        // Removes text in round, lenticular and square brackets, converting full-width parentheses
        // to ASCII in between, then trims.
        String replace = (str == null ? "" : str).replaceAll("\\(.*\\)", "").replaceAll("\uff08", "(").replaceAll("\uff09", ")")
                .replaceAll("\u3010.*\u3011", "").replaceAll("\\[.*\\]", "").trim();
        // The cleaned full name comes first, so findArtUrl tries it first. Each separator below
        // splits the whole cleaned string, not earlier pieces, and duplicates are kept. Example:
        // "A;B & C" gives [A;B & C, A, B & C, A;B, &, C, A;B, C].
        List<String> arrayList = new ArrayList<>();
        arrayList.add(replace);
        try {
            if (replace.contains(";")) {
                for (String str2 : replace.split(";")) {
                    if (str2.length() > 0) {
                        arrayList.add(str2.trim());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (replace.contains("\u3001")) {
                for (String str3 : replace.split("\u3001")) {
                    if (str3.length() > 0) {
                        arrayList.add(str3.trim());
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (replace.contains(" ")) {
                for (String str4 : replace.split(" ")) {
                    if (str4.length() > 0) {
                        arrayList.add(str4.trim());
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            if (replace.contains("\\")) {
                // split takes a regex, so the escaped pattern stands for one literal backslash.
                for (String str5 : replace.split("\\\\")) {
                    if (str5.length() > 0) {
                        arrayList.add(str5.trim());
                    }
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            if (replace.contains("&")) {
                for (String str6 : replace.split("&")) {
                    if (str6.length() > 0) {
                        arrayList.add(str6.trim());
                    }
                }
            }
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            if (replace.contains("\uff06")) {
                for (String str7 : replace.split("\uff06")) {
                    if (str7.length() > 0) {
                        arrayList.add(str7.trim());
                    }
                }
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            if (replace.contains("-")) {
                for (String str8 : replace.split("-")) {
                    if (str8.length() > 0) {
                        arrayList.add(str8.trim());
                    }
                }
            }
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        return arrayList;
    }

    /**
     * A null URL is ignored, but an empty string is stored. Once the map has more than 1000
     * entries it is cleared entirely rather than losing one entry.
     */
    public static synchronized void cacheUrl(MusicTrack2 musicTrack2, String str) {
        if (str != null) {
            if (urlCache.size() > 1000) {
                urlCache.clear();
            }
            urlCache.put(urlCacheKey(musicTrack2), str);
        }
    }

    /**
     * Trims before inserting. Only a non-null key with a non-null bitmap is stored, so a failed
     * download is not cached.
     */
    private synchronized void cacheBitmap(String str, Bitmap bitmap) {
        if (bitmapCache.size() > 16) {
            bitmapCache.trim();
        }
        if (str != null && bitmap != null) {
            bitmapCache.put(str, bitmap);
        }
    }

    /**
     * Returns "" for an empty title, a failed lookup, a missing media-store path, or any source
     * type other than the one compared here. Only that type gets a URL built from the fixed
     * prefix, org.a.a.h.a and the media-store path.
     */
    public static synchronized String getLocalArtUrl(MusicTrack2 musicTrack2) {
        String str;
        if (TextUtils.isEmpty(musicTrack2.title)) {
            str = "";
        } else {
            String path;
            try {
                path = queryAlbumArtPath(queryAlbumId(musicTrack2));
            } catch (Exception e) {
                e.printStackTrace();
                path = "";
            }
            str = path == null ? ""
                    : musicTrack2.sourceType != null && musicTrack2.sourceType.equals(org.teleal.cling.support.c.a.e.b.b)
                            ? "http://##:" + org.a.a.h.a + path
                            : "";
        }
        return str;
    }

    public static String getAlbumArtUrl(MusicTrack2 musicTrack2) {
        return getLocalArtUrl(musicTrack2);
    }

    /** The art URL found for the track before, or "" when none was. */
    public static String getFallbackArtUrl(MusicTrack2 musicTrack2) {
        String url = getCachedUrl(musicTrack2);
        return url == null ? "" : url;
    }

    public static synchronized String getCachedUrl(MusicTrack2 musicTrack2) {
        return urlCache.get(urlCacheKey(musicTrack2));
    }

    /**
     * Returns null for a null track or an empty title. A download is tried only when sourceType
     * matches the compared value and albumArtUri is not local. The source is the media-store path,
     * or, when that is missing, the rewritten track URL. Every other case returns null, even when
     * a media-store path exists.
     */
    public static Bitmap loadBitmap(MusicTrack2 musicTrack2) {
        Bitmap bitmap;
        if (musicTrack2 == null) {
            bitmap = null;
        } else if (TextUtils.isEmpty(musicTrack2.title)) {
            bitmap = null;
        } else {
            String str;
            try {
                str = queryAlbumArtPath(queryAlbumId(musicTrack2));
            } catch (Exception e) {
                e.printStackTrace();
                str = null;
            }
            if (str == null) {
                if (musicTrack2.sourceType == null || !musicTrack2.sourceType.equals(org.teleal.cling.support.c.a.e.b.b)
                        || StringUtils.isLocalUrl(musicTrack2.albumArtUri)) {
                    return null;
                }
                // Point the art URL at this device's current address.
                str = musicTrack2.albumArtUri.replaceAll("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}:\\d+",
                        AccountUtils.getLocalIpAddress(WAApplication.instance) + ":" + org.a.a.h.a);
                // The rewritten URL is stored back on the track: the caller's object changes, and
                // the isLocalUrl check below sees the new value. Any host:port made of four dotted
                // numbers and a port is replaced with the local address and org.a.a.h.a.
                musicTrack2.albumArtUri = str;
            }
            if (musicTrack2.sourceType != null && musicTrack2.sourceType.equals(org.teleal.cling.support.c.a.e.b.b)
                    && !StringUtils.isLocalUrl(musicTrack2.albumArtUri)) {
                bitmap = null;
                try {
                    // An OutOfMemoryError is caught separately only so that it is printed. Any
                    // other failure is dropped silently. Both give null.
                    bitmap = BitmapDownloader.download(str);
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                    bitmap = null;
                } catch (Throwable ignored) {
                }
            } else {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Joins title, subtitle and artist, skipping nulls, then Base64-encodes the default-charset
     * bytes with the default flags. Example: title "Hi", subtitle null and artist "Me" encode
     * "HiMe".
     */
    private static String urlCacheKey(MusicTrack2 musicTrack2) {
        String str = "";
        if (musicTrack2.title != null) {
            str = "" + musicTrack2.title;
        }
        if (musicTrack2.subTitle != null) {
            str = str + musicTrack2.subTitle;
        }
        return Base64.encodeToString((musicTrack2.artist != null ? str + musicTrack2.artist : str).getBytes(), 0);
    }

    /**
     * Tries the bitmap cache under the URL from findArtUrl, then the file resolved from the art
     * key, then a download of that URL. Only a downloaded bitmap is put into the cache; one
     * decoded from the file is not.
     */
    private Bitmap loadFallbackBitmap(MusicTrack2 musicTrack2) {
        String url = findArtUrl(musicTrack2);
        Bitmap bitmap = bitmapCache.get(url);
        if (bitmap == null) {
            String key = getArtKey(musicTrack2);
            if (key != null && key.length() > 0) {
                bitmap = decodeSampledFile(localArtResolver.resolve(key));
            }
        }
        if (bitmap == null) {
            bitmap = RemoteContent.fetchBitmap(url);
            cacheBitmap(url, bitmap);
        }
        return bitmap;
    }

    /**
     * Matches exact title and duration, the duration compared as its decimal string, in the
     * external audio table, and reads the first row in title_key order. Returns 0 when there is no
     * cursor or no row. A non-numeric album_id throws, and loadBitmap and getLocalArtUrl catch
     * that.
     */
    private static int queryAlbumId(MusicTrack2 musicTrack2) {
        String[] strArr = {"album_id"};
        String[] strArr2 = {musicTrack2.title, String.valueOf(musicTrack2.duration)};
        Cursor query = WAApplication.instance.getApplicationContext().getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, strArr, "title=? and duration=?", strArr2, "title_key");
        int i;
        if (query != null) {
            if (query.getCount() > 0 && query.getColumnCount() > 0) {
                query.moveToFirst();
                i = Integer.parseInt(query.getString(0));
            } else {
                i = 0;
            }
            query.close();
        } else {
            i = 0;
        }
        return i;
    }
}
