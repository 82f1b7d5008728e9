/*
 * Relays the online-queue answer from the service to the ArtistListFragment listener given to
 * AlbumListFragment.getQueueOnline. It passes the queue through on success and signals failure
 * otherwise; with a null listener both answers are dropped.
 */
package com.galsaza.action.douban;

import com.galsaza.service.QueueOnlineCallback;

final class QueueCallbackAdapter implements QueueOnlineCallback {

    final AlbumListFragment fragment;
    final ArtistListFragment outer_listener;

    QueueCallbackAdapter(AlbumListFragment outer_in, ArtistListFragment outer_listener_in2) {
        this.fragment = outer_in;
        this.outer_listener = outer_listener_in2;
    }

    @Override
    public final void onFailure() {
        if (outer_listener != null) {
            Throwable a2 = new Exception("getQueueOnlineExpired");
            outer_listener.onFailure();
        }
    }

    @Override
    public final void onSuccess(org.teleal.cling.support.c.a.a.d.e queue) {
        if (outer_listener != null) {
            outer_listener.onSuccess(queue);
        }
    }

}
