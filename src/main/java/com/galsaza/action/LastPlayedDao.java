/*
 * Keeps a recently-played history in the tb_last_played table of the shared application database.
 * Rows are identified by m_id: the playUri from its last "/" to the end, slash included.
 * recordPlay either inserts a track or overwrites the existing row's first_played_time with the
 * current time, then refreshes the menu bars. The readers order by that column to return up to 100
 * newest tracks or the single oldest one. For rows where b.b(sourceType) is true, playUri and
 * albumArtUri are passed through ListUtils.resolveUri with the current account before being
 * returned.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.utils.AccountUtils;
import com.galsaza.utils.ListUtils;
import com.galsaza.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.e.b;

public final class LastPlayedDao {
	/**
	 * Taken from the application instance at construction, so WAApplication.instance must already
	 * hold an open database.
	 */
	SQLiteDatabase db;

	public LastPlayedDao() {
		db = WAApplication.instance.database;
	}

	public final synchronized void recordPlay(MusicTrack2 musicTrack) {
		long l = System.currentTimeMillis();
		
		Cursor cursor = db.rawQuery("select id from tb_last_played where m_id=?",
						new String[] {
							musicTrack.playUri.substring(musicTrack.playUri.lastIndexOf("/"))
						}
	        );

	        int i;
	        int j;

	        {
	            // i and j end up 1 when a row with this m_id already exists and 0 otherwise. Only
	            // that flag decides insert versus update below.
	            if (cursor.getCount() != 0) {
	        	i = 1;
	        	j = i;
	    	    } 
	            else{ 
	        	i = 0;
	        	j = i;
	    		}
	        }
        i = j;
        cursor.close();
        if (i == 0) {
            AppLog.log((new StringBuilder()).append("playUri = ").append(musicTrack.playUri).toString());
	        // New rows get an empty folder_name and the current time as first_played_time.
	        db.execSQL(
	            "insert into tb_last_played(playuri, m_id, title, album, creator, artist, albumarturi, duration, folder_name, source_type, first_played_time) values(?,?,?,?,?,?,?,?,?,?,?) ",
	            new Object[] {
	                musicTrack.playUri, musicTrack.playUri.substring(musicTrack.playUri.lastIndexOf("/")), musicTrack.title, musicTrack.album, musicTrack.creator, musicTrack.artist, musicTrack.albumArtUri, Long.valueOf(musicTrack.duration), "", musicTrack.sourceType, 
	                Long.valueOf(l)
	            }
	        );
        } else {
	    // Replays overwrite first_played_time with the latest time, so a replayed track moves to
	    // the top of getRecentPlayed.
	    long l1 = System.currentTimeMillis();
	        db.execSQL(
	            "update tb_last_played set first_played_time=? where m_id=?",
	            new Object[] {
	        	Long.valueOf(l1), musicTrack.playUri.substring(musicTrack.playUri.lastIndexOf("/"))
	            }
	        );
        }
        // Runs after both insert and update so listeners see the change.
        MenuManager.getInstance().notifyLocMusicBars();
    }
	
	/**
	 * Static synchronized locks on the class, not on an instance, so it does not exclude a
	 * concurrent recordPlay. It writes into the given database and copies each track's id and
	 * playedTime as given, rather than using the current time.
	 */
	public static synchronized void insertAll(SQLiteDatabase database, List<MusicTrack2> list) {
		if(list.size() == 0)
		return;

		for (int i = 0; i < list.size(); i++) {
			MusicTrack2 musicTrack = list.get(i);
			String s=musicTrack.playUri.substring(musicTrack.playUri.lastIndexOf("/"));
			    database.execSQL(
							"insert into tb_last_played(id, playuri, m_id, title, album, creator, artist, albumarturi, duration, folder_name, source_type, first_played_time) values(?,?,?,?,?,?,?,?,?,?,?,?) ",
							new Object[] {
							  musicTrack.id, musicTrack.playUri, s,
							  musicTrack.title, musicTrack.album, musicTrack.creator,
							  musicTrack.artist, musicTrack.albumArtUri,
							  Long.valueOf(musicTrack.duration), "",
							  musicTrack.sourceType, 
							  musicTrack.playedTime
							}
						);
		}
	}

	/**
	 * Newest first by first_played_time, at most 100 rows. The current account is read once and
	 * used for every row that needs resolving.
	 */
	public final List<MusicTrack2> getRecentPlayed() {
		    List<MusicTrack2> list=new ArrayList<MusicTrack2>();
		    String cur = AccountUtils.getCurrentAccount(WAApplication.instance);
		    
		    Cursor cursor = db.rawQuery(
            "select playuri,title,album,creator,artist ,albumarturi ,duration ,source_type  from tb_last_played " + " order by first_played_time desc limit 100",
            null
		    );

		    while (cursor.moveToNext())
		    {
		        MusicTrack2 musicTrack = new MusicTrack2();
		        musicTrack.playUri = cursor.getString(cursor.getColumnIndex("playuri"));
		        musicTrack.creator = cursor.getString(cursor.getColumnIndex("creator"));
		        musicTrack.artist = cursor.getString(cursor.getColumnIndex("artist"));
		        musicTrack.albumArtUri = cursor.getString(cursor.getColumnIndex("albumarturi"));
		        musicTrack.duration = cursor.getLong(cursor.getColumnIndex("duration"));
		        musicTrack.album = cursor.getString(cursor.getColumnIndex("album"));
		        musicTrack.title = cursor.getString(cursor.getColumnIndex("title"));
		        musicTrack.sourceType = cursor.getString(cursor.getColumnIndex("source_type"));
		        
				// Only rows passing b.b get their stored URIs rewritten for the current account;
				// other rows are returned as stored.
				if(b.b(musicTrack.sourceType))
				{
				    String s = musicTrack.playUri;
				    String s1 = musicTrack.albumArtUri;
				                
				    s=ListUtils.resolveUri(cur, s);
				    s1=ListUtils.resolveUri(cur, s1);
				  
					musicTrack.playUri=s;
					musicTrack.albumArtUri=s1;          
				}
				
		        list.add(musicTrack);
		    }

		    cursor.close();
		    return list;
		}

    /**
     * Always returns a non-null track. When the table is empty, every field keeps its default, so
     * callers must check playUri rather than null. The loop runs at most once because of limit 1.
     */
    public final MusicTrack2 getLeastRecentPlayed() {
        MusicTrack2 musicTrack = new MusicTrack2();
	    String cur = AccountUtils.getCurrentAccount(WAApplication.instance);

        Cursor cursor = db.rawQuery(
            "select playuri, title, album, creator, artist, albumarturi, duration, source_type  from tb_last_played  order by first_played_time asc limit 1",
            null
        );

        while (cursor.moveToNext()) {
            musicTrack.playUri = cursor.getString(cursor.getColumnIndex("playuri"));
            musicTrack.creator = cursor.getString(cursor.getColumnIndex("creator"));
            musicTrack.artist = cursor.getString(cursor.getColumnIndex("artist"));
            musicTrack.albumArtUri = cursor.getString(cursor.getColumnIndex("albumarturi"));
            musicTrack.duration = cursor.getLong(cursor.getColumnIndex("duration"));
            musicTrack.album = cursor.getString(cursor.getColumnIndex("album"));
            musicTrack.title = cursor.getString(cursor.getColumnIndex("title"));
            musicTrack.sourceType = cursor.getString(cursor.getColumnIndex("source_type"));
            
			if(b.b(musicTrack.sourceType))
			{
			    String s = musicTrack.playUri;
			    String s1 = musicTrack.albumArtUri;
			                
			    s=ListUtils.resolveUri(cur, s);
			    s1=ListUtils.resolveUri(cur, s1);
			  
				musicTrack.playUri=s;
				musicTrack.albumArtUri=s1;          
			}
	          
        }

        cursor.close();
        return musicTrack;
    }

    /**
     * Uses the same m_id derivation as recordPlay, so the same playUri rules apply.
     */
    public final void removePlayed(MusicTrack2 musicTrack) {
        db.execSQL("delete from tb_last_played where m_id=?", new Object[] {
            musicTrack.playUri.substring(musicTrack.playUri.lastIndexOf("/"))
        });
    }

    /**
     * The limit caps the result, so a table with 250 rows reports 100.
     */
    public final int getPlayedCount() {
	    Cursor cursor = db.rawQuery("select id from tb_last_played limit 100", new String[0]);
	    int i = cursor.getCount();
	    cursor.close();
	    return i;
    }

    /**
     * Returns, newest first, the part after "audio-item-" of up to 100 playuri values whose
     * source_type equals a_2.b. For example "…/audio-item-42" gives "42".
     */
    public final List<String> getRecentPlayUris() {
        List<String> list = new ArrayList<String>();

        try   {
            String s = (new StringBuilder()).append("select  playuri from tb_last_played where source_type=? order by first_played_time desc limit 100").toString();
            String args[] = new String[1];
	  	args[0] = org.teleal.cling.support.c.a.e.a_2.b;
            
            Cursor cursor = db.rawQuery(s, args);
    
            while (cursor.moveToNext()) {
                String s1 = cursor.getString(cursor.getColumnIndex("playuri"));
                int i = s1.lastIndexOf("audio-item-");
                // 11 is the length of "audio-item-". URIs without that marker are skipped.
                if (i >= 0)
                    list.add(s1.substring(i + 11));
            }
            cursor.close();
        }
        catch (Exception e)  {
          e.printStackTrace();
        }
		
        return list;
    }
}
