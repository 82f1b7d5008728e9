/*
 * Stores tracks as rows of tb_album_info in the application's shared SQLite database. Each row
 * belongs to a folder named by its folder_name column, so creating, counting, renaming and listing
 * a folder all act on the rows that carry that name. Favorites and stations are ordinary folders
 * with fixed keys, which the wrapper methods pass to the generic existsInFolder and deleteSong.
 * Reads build MusicTrack2 objects column by column; writes bind the track's fields as SQL
 * parameters.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.utils.AccountUtils;
import com.galsaza.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.e.a_2;
import org.teleal.cling.support.c.a.e.b;

public final class AlbumDao {
	/**
	 * Taken from WAApplication.instance when the DAO is built; every query and statement in this
	 * class runs on it.
	 */
	SQLiteDatabase database;
	public AlbumDao() {
		database = WAApplication.instance.database;
	}
	public List<String> getPlayUris(){
		List<String> ids = new ArrayList<String>();
		try {
			Cursor cursor = null;
			String where = "select playuri from tb_album_info where source_type=?";
			String sourceType = a_2.b;
			cursor = database.rawQuery(where, new String[]{sourceType});
			while(cursor.moveToNext()){
				String playUri = cursor.getString(cursor.getColumnIndex("playuri"));
				String tag = "audio-item-";
				// lastIndexOf is used, so if the tag appears twice, only the text after the second
				// one is kept.
				int index = playUri.lastIndexOf(tag);
				if(index >= 0){
					ids.add(playUri.substring(index+tag.length()));
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ids;
	}
	/**
	 * Returns the folder's rows as tracks, in the order the query yields them. The account is read
	 * once before the loop. For rows where b.b(sourceType) is true, the play URI and the art URI
	 * are rewritten with ListUtils.resolveUri for that account.
	 */
	public List<MusicTrack2> getSongsInFolder(String str) {
		String account=AccountUtils.getAccount(WAApplication.instance);
		List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
		String where = "select playuri,title,album,creator,artist ,albumarturi ,duration ,source_type ,song_id  from tb_album_info where folder_name=?";
		Cursor cursor = database.rawQuery(where,new String[] { str });
		while (cursor.moveToNext()) {
			MusicTrack2 track = new MusicTrack2();
			track.playUri = cursor.getString(cursor.getColumnIndex("playuri"));
			track.creator = cursor.getString(cursor.getColumnIndex("creator"));
			track.artist = cursor.getString(cursor.getColumnIndex("artist"));
			track.albumArtUri = cursor.getString(cursor.getColumnIndex("albumarturi"));
			track.duration = cursor.getLong(cursor.getColumnIndex("duration"));
			track.album = cursor.getString(cursor.getColumnIndex("album"));
			track.title = cursor.getString(cursor.getColumnIndex("title"));
			track.sourceType=cursor.getString(cursor.getColumnIndex("source_type"));
			track.songId=cursor.getLong(cursor.getColumnIndex("song_id"));
			if(b.b(track.sourceType)){
				String uri=track.playUri;
				String albumUri=track.albumArtUri;
				uri=ListUtils.resolveUri(account,uri);
				albumUri=ListUtils.resolveUri(account,albumUri);
				track.playUri=uri;
				track.albumArtUri=albumUri;
			}
			songs.add(track);
		}
		cursor.close();
		return songs;
	}
	/**
	 * A track counts as a favorite when a row in the fixed favorite folder matches its title,
	 * creator and artist.
	 */
	public boolean isFavorite(MusicTrack2 track) {
		boolean isFavorite =  existsInFolder(track, "@Favorite5_@_2_@_0Default");
		return isFavorite;
	}
	/**
	 * Inserts without first calling existsInFolder, so adding the same track twice stores two
	 * rows. It returns true whenever insertSong does not throw.
	 */
	public boolean addToFolder(final MusicTrack2 track2, final String folderKey) {
		insertSong(track2,folderKey);
		return true;
		
	}
	public void removeFavorite(MusicTrack2 currTrack) {
		deleteSong(currTrack,"@Favorite5_@_2_@_0Default");
		
	}
	public boolean isTuneInStation(MusicTrack2 currTrack) {
		return existsInFolder(currTrack, "@TuneInStation5_@_2_@_0Default");
	}
	public void removeTuneInStation(MusicTrack2 currTrack) {
		deleteSong(currTrack,"@TuneInStation5_@_2_@_0Default");
		
	}
	public void insertSong(MusicTrack2 track,String folderName){
		String sql = "insert into tb_album_info(playuri ,title, album  ,creator,artist,albumarturi ,duration ,folder_name,source_type, song_id) values(?,?,?,?,?,?,?,?,?,?) ";
		Object[] objs = new Object[] {track.playUri,track.title,track.album, track.creator, track.artist, track.albumArtUri,track.duration, folderName,track.sourceType,track.songId};
		database.execSQL(sql,objs);
	}
	/**
	 * Matches on title and creator only, not artist, so every row in the folder with that title
	 * and creator is removed. SQL "=" never matches a NULL, so a null title or creator deletes
	 * nothing.
	 */
	public void deleteSong(MusicTrack2 track,String folderName){
		String sql = "delete from tb_album_info where   title=? and creator=?   and folder_name=?";
		Object[] objs = new Object[] { track.title,track.creator,folderName};
		database.execSQL(sql,objs);
		
	}
	/**
	 * A null title, creator or artist cannot match any row, so false is returned without querying.
	 */
	public boolean existsInFolder(final MusicTrack2 track2,final String str) {
		if (track2.title == null || track2.creator == null || track2.artist == null) {
			return false;
		}
		String where = "select id from tb_album_info where  title=? and creator=? and artist=?  and folder_name=? ";
		Cursor cursor = database.rawQuery(where, new String[]{track2.title,track2.creator,track2.artist, str});
		// Only the number of matching rows is used; any nonzero count means the track is in the
		// folder.
		int size = cursor.getCount();
		cursor.close();
		return size != 0;
	}
	/**
	 * Gives 0 for a folder name that no row carries.
	 */
	public int countInFolder(String str){
		String where = "select id from tb_album_info where folder_name=?";
		Cursor cursor = database.rawQuery(where, new String[] { str });
		int size = cursor.getCount();
		cursor.close();
		return size;
	}
	/**
	 * Lists the folder's rows whose source_type differs from b.b. Unlike getSongsInFolder, it does
	 * not rewrite URIs. In SQL, "<>" is never true for NULL, so rows whose source_type is NULL are
	 * left out too.
	 */
	public List<MusicTrack2> getNonTuneInStationSongs(String str) {
		List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
		String where = "select playuri,title,album,creator,artist ,albumarturi ,duration ,source_type ,song_id  from tb_album_info where folder_name=? and source_type<>?";
		Cursor cursor = database.rawQuery(where,new String[] { str,b.b });
		while (cursor.moveToNext()) {
			MusicTrack2 track = new MusicTrack2();
			track.playUri = cursor.getString(cursor.getColumnIndex("playuri"));
			track.creator = cursor.getString(cursor.getColumnIndex("creator"));
			track.artist = cursor.getString(cursor.getColumnIndex("artist"));
			track.albumArtUri = cursor.getString(cursor.getColumnIndex("albumarturi"));
			track.duration = cursor.getLong(cursor.getColumnIndex("duration"));
			track.album = cursor.getString(cursor.getColumnIndex("album"));
			track.title = cursor.getString(cursor.getColumnIndex("title"));
			track.sourceType=cursor.getString(cursor.getColumnIndex("source_type"));
			track.songId=cursor.getLong(cursor.getColumnIndex("song_id"));
			songs.add(track);
		}
		cursor.close();
		return songs;
	}
	/**
	 * Moves every row from formerName to str. If str already has rows, the two folders merge.
	 */
	public void renameFolder(String formerName, String str) {
		String sql = "update tb_album_info set folder_name=? where folder_name=?";
		Object[] objs = new Object[] {str,formerName};
		database.execSQL(sql,objs);
	}
}
