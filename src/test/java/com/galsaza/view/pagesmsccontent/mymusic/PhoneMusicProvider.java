package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The phone's music store (MediaStore's audio table) for the tests: the songs a test adds, queried
 * as the platform's provider does, with the selection inside the WHERE clause's parentheses.
 */
public final class PhoneMusicProvider extends ContentProvider {
    static SQLiteDatabase songs;
    /** While set, a query made off the main thread (a page's load) waits until it is counted down. */
    static volatile CountDownLatch gate;

    @Override
    public boolean onCreate() {
        songs = SQLiteDatabase.create(null);
        songs.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, title_key TEXT, artist TEXT, album TEXT, album_id INTEGER, album_art TEXT,"
                + " _data TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, track TEXT)");
        return true;
    }

    /** Adds a song of the phone, kept in the file at path. */
    static void add(int id, String title, String artist, String album, String path) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("title", title);
        row.put("title_key", title.toLowerCase());
        row.put("artist", artist);
        row.put("album", album);
        row.put("album_id", id);
        row.put("_data", path);
        row.put("mime_type", "audio/mpeg");
        row.put("_size", new java.io.File(path).length());
        row.put("duration", 180000);
        row.put("track", "1");
        songs.insert("audio", null, row);
    }

    /** Gives the album of song id the cover in the file at path. */
    static void addArt(int id, String path) {
        ContentValues art = new ContentValues();
        art.put("album_art", path);
        songs.update("audio", art, "_id = " + id, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        CountDownLatch wait = gate;
        if (wait != null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                wait.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return songs.rawQuery("SELECT " + String.join(",", projection) + " FROM audio"
                + (uri.getPath().contains("/albums/") ? " WHERE album_id = " + uri.getLastPathSegment() : "")
                + (selection == null ? "" : " WHERE (" + selection + ")")
                + (sortOrder == null ? "" : " ORDER BY " + sortOrder), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
