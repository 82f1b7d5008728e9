/*
 * Defines the SQLite schema of the app's database. Callers use only create, which builds a helper
 * and opens the database for writing. SQLiteOpenHelper calls onCreate when the file is first made,
 * and onUpgrade when VERSION is raised above the stored version.
 */
package com.galsaza.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's one SQLite database (kept in WAApplication.database) with every table that the
 * DAOs read and write: saved tracks by folder (favourites, TuneIn stations, playlists), the folder
 * names, recently played tracks, search history and device aliases.
 */
public final class DatabaseFactory extends SQLiteOpenHelper {
    /**
     * The file name under the app's databases directory; changing it starts an empty database.
     */
    static final String NAME = "galsaza.db";
    static final int VERSION = 1;

    private DatabaseFactory(Context context) {
        // A null cursor factory makes SQLite use its default cursors.
        super(context, NAME, null, VERSION);
    }

    /** Creates the tables on first use and returns the database open for writing. */
    public static SQLiteDatabase create(Context context) {
        // The helper is not kept. Each call opens a new connection, so callers hold on to the
        // returned database instead of calling this again.
        return new DatabaseFactory(context).getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Saved tracks name their folder in folder_name as text, matching tb_music_folder's
        // folder_name column, not its id.
        db.execSQL("create table if not exists tb_album_info(id integer primary key autoincrement, "
                + "playuri text, title text, album text, creator text, artist text, albumarturi text, "
                + "duration integer, folder_name text, source_type text, song_id integer)");
        db.execSQL("create table if not exists tb_music_folder(id integer primary key autoincrement, "
                + "folder_name text)");
        // first_played_time is an integer column; the SQL sets no unit or ordering.
        db.execSQL("create table if not exists tb_last_played(id integer primary key autoincrement, "
                + "playuri text, m_id text, title text, album text, creator text, artist text, "
                + "albumarturi text, duration integer, folder_name text, source_type text, "
                + "first_played_time integer)");
        db.execSQL("create table if not exists tb_search_history(id integer primary key autoincrement, "
                + "search_key text, search_date integer, search_type text)");
        db.execSQL("create table if not exists tb_alias_device(id integer primary key autoincrement, "
                + "devssid text, devname text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because every create statement has "if not exists", an upgrade adds only tables that are
        // missing. Tables that already exist keep their old columns and rows.
        onCreate(db);
    }
}
