/*
 * Stores user folder names in tb_music_folder and deletes album info rows by folder name. Listings
 * exclude two reserved names and return rows by descending id. replaceFolder deletes and
 * re-inserts rather than updating, so a renamed folder gets a new row and its new id. None of
 * these calls checks for duplicates; callers can use hasFolder first.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

public final class MusicFolderDao {
	SQLiteDatabase db;
	  
	public MusicFolderDao() {
		db = WAApplication.instance.database;
	}
	
	/**
	 * Not in a transaction, so a failure between the two statements leaves the old name deleted
	 * and nothing inserted. Every row named oldName is removed.
	 */
	public final void replaceFolder(String oldName, String replaceName) {
		db.execSQL("delete from tb_music_folder where folder_name=?",
				new Object[] { oldName });
		db.execSQL("insert into tb_music_folder(folder_name)values(?)",
				new Object[] { replaceName });
	}

	/**
	 * The two reserved names are filtered out, so only user folders are returned, highest id
	 * first.
	 */
	public final List<String> getFolderNames() {
		List<String> list = new ArrayList<String>();
		  
        Cursor cursor = db.rawQuery(
                "select folder_name from tb_music_folder " +
                "where folder_name!=? and folder_name!=? order by " +
                "id desc ", new String[] {
                "@Favorite5_@_2_@_0Default", "@TuneInStation5_@_2_@_0Default" });
  
        while (cursor.moveToNext()) {
            String s = cursor.getString(cursor.getColumnIndex("folder_name"));
            list.add(s);
        }
		
        cursor.close();     
		
        return list;
	}

	/**
	 * Inserts even if the name exists, so repeated calls create duplicate rows.
	 */
	public final void addFolder(String name) {
		db.execSQL("insert into tb_music_folder(folder_name)values(?)",
				new Object[] { name });
	}

	/**
	 * Same filter as getFolderNames, but only the two highest-id folders.
	 */
	public final List<String> getRecentFolders() {
		List<String> list = new ArrayList<String>();
            Cursor cursor = db.rawQuery(
	        "select folder_name  from tb_music_folder where folder_name!=? and folder_name!=? order by id desc limit 2",
	        new String[] { "@Favorite5_@_2_@_0Default", "@TuneInStation5_@_2_@_0Default" }
		    );
		    while (cursor.moveToNext()){
            String s = cursor.getString(cursor.getColumnIndex("folder_name"));
			    list.add(s);
			    }
			    
            cursor.close();
		  
		    return list;
	}

	public final void removeFolder(String folderName)
	{
			db.execSQL("delete from tb_music_folder where folder_name=?",
					new Object[] {
						folderName
					}
		    );
    }

    /**
     * Acts on tb_album_info, not tb_music_folder; removeFolder does not do this itself.
     */
    public final void removeAlbumInfo(String folderName){
            db.execSQL("delete from tb_album_info where folder_name=?", new Object[] {
                folderName
            });
    }

    /**
     * True when at least one row has exactly this name.
     */
    public final boolean hasFolder(String s)  {
	  
            Cursor cursor = db.rawQuery("select id from tb_music_folder where folder_name=?", new String[] {
            s
            });

	    int i = cursor.getCount();
	    boolean flag = i != 0;
            cursor.close();
            return flag;
    }
}
