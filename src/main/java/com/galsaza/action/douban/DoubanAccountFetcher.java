/*
 * Each fetch builds a new AlbumListFragment and hands it the callback, so nothing is kept here
 * between fetches.
 */
package com.galsaza.action.douban;

/**
 * Fetches the Douban FM channels that the active speaker keeps for its account
 * (AlbumListFragment.getQueueOnline), for the Douban menu.
 */
public final class DoubanAccountFetcher {

    public void fetch(DoubanFetchCallback callback) {
        new AlbumListFragment().getQueueOnline(callback);
    }
}
