package com.galsaza.action.douban;

/**
 * The Douban menu's answer to DoubanAccountFetcher.fetch: the online channel listener under the
 * menu's name.
 */
public interface DoubanFetchCallback extends ArtistListFragment {
}
