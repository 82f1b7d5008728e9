/*
 * onSuccess gets all the online channels in one e object; onFailure carries no cause.
 */
package com.galsaza.action.douban;

/**
 * Listener of AlbumListFragment.getQueueOnline: the speaker's online channels as one group, or a
 * failure.
 */
public interface ArtistListFragment {

    void onFailure();

    void onSuccess(org.teleal.cling.support.c.a.a.d.e queue);
}
