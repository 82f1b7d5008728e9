/*
 * Stores search history in tb_search_history, identified by the pair of search_key and
 * search_type. saveSearch inserts a new pair or, when the pair exists, only refreshes its date
 * through updateSearchDate. History is read per type, newest date first. Entries are removed
 * singly by pair or all at once by type.
 */
package com.galsaza.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsaza.app.WAApplication;
import com.galsaza.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryDao {
	
	SQLiteDatabase db;
	  
	public SearchHistoryDao() {
		db = WAApplication.instance.database;
	}
		  
		/**
		 * Check then write, so the same key and type normally yields one row. Saving an existing
		 * pair again only changes its search_date.
		 */
		public final void saveSearch(HistoryItem historyItem)
		{
			Cursor cursor = db.rawQuery(
				"select id from tb_search_history where search_key=? and search_type=?",
				new String[] {
					historyItem.searchKey, historyItem.searchType
				}
		    );

		    boolean flag;
		    // Any existing row for the pair means update instead of insert.
		    if(cursor.getCount() != 0) {
			    flag = true;
		    }
		    else {
			    flag = false;
		    }
		    cursor.close();
		    if(!flag)
			    db.execSQL(
			        "insert into tb_search_history(search_key,search_date,search_type)values(?,?,?)",
			        new Object[] {
			            historyItem.searchKey, Long.valueOf(historyItem.searchDate), historyItem.searchType
			        }
			    );
			else
				updateSearchDate(historyItem);
		}
	
		/**
		 * Returns every entry of one type ordered by search_date descending, or an empty list when
		 * there are none. The cursor is closed before returning.
		 */
		public final List<HistoryItem> getSearchHistory(String searchType)
		{
			List<HistoryItem> list = new ArrayList<HistoryItem>();
			Cursor cursor = db.rawQuery(
	            "select search_key,search_date ,search_type from tb_search_history where search_type=? order by search_date desc",
	            new String[] {
	                searchType
	            }
			);
			do
			{
				if(!cursor.moveToNext()) {
					cursor.close();
					return list;
				}
				HistoryItem historyItem = new HistoryItem();
				historyItem.searchKey = cursor.getString(cursor.getColumnIndex("search_key"));
				historyItem.searchDate = cursor.getLong(cursor.getColumnIndex("search_date"));
				historyItem.searchType = cursor.getString(cursor.getColumnIndex("search_type"));
			    list.add(historyItem);
			} while (true);
		}

		/**
		 * Matches both key and type, so the same key under another type is kept.
		 */
		public final void removeSearch(HistoryItem historyItem)
		{
			db.execSQL("delete from tb_search_history where search_key=? and search_type=?", new Object[] {
					    historyItem.searchKey, historyItem.searchType
				    });
		}

        /**
         * Deletes every history entry of the given type.
         */
        public final void clearSearchType(String searchType)
        {
        	db.execSQL("delete from tb_search_history where search_type=?", new Object[] {
                searchType
            });
        }

        /**
         * Updates every row with this key and type to the item's searchDate.
         */
        public final void updateSearchDate(HistoryItem historyItem)
        {
            db.execSQL(
                "update tb_search_history set  search_date=? where search_key=? and search_type=?",
                        new Object[] {
                        	Long.valueOf(historyItem.searchDate), historyItem.searchKey, historyItem.searchType
                        }
            );
        }

}
