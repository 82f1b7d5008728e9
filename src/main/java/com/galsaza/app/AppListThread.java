/*
 * Collects the play URIs from AlbumDao and the recent-play URIs from LastPlayedDao on its own
 * thread, merges them into one sorted set without duplicates, and passes that set to org.a.a.i.a
 * only when it is non-empty.
 */
package com.galsaza.app;

import com.galsaza.action.AlbumDao;
import com.galsaza.action.LastPlayedDao;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class AppListThread extends Thread {


    AppListThread(WAApplication app) {
        this.app = app;
    }
    final WAApplication app;
	public final void run() {
		Set<String> ids = new TreeSet<String>();
		AlbumDao dao = new AlbumDao();
		List<String> uris = dao.getPlayUris();
		if (uris.size() > 0)
			ids.addAll(uris);

		LastPlayedDao recentTrackDao = new LastPlayedDao();
    	List<String> recentTrackUris = recentTrackDao.getRecentPlayUris();
    	if (recentTrackUris.size() > 0)
			ids.addAll(recentTrackUris);

		if (ids.size() != 0)
			org.a.a.i.a(ids);
	}

}
