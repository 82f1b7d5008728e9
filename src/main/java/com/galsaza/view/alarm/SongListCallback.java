/*
 * Receives the outcome of a song list request for the favourite fragment. Both outcomes hide the
 * loading indicator and drop any callbacks still pending on the fragment's handler. On success a
 * SongListUpdateRunnable carrying the list is then posted, so the rows are rebuilt on the
 * handler's thread.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayCallback;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

/**
 * 歌曲列表回调
 */
final class SongListCallback implements PlayCallback {
    final AlarmFavoriteFragment fragment;
    
    SongListCallback(final AlarmFavoriteFragment alarmFavoriteFragment) {
        super();
        this.fragment = alarmFavoriteFragment;
    }
    
    @Override
    public final void onSuccess(List<b> list) {
        WAApplication.instance.showLoading(fragment.activity, false, null);
        if (fragment.handler != null) {
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.post(new SongListUpdateRunnable(this, list));
        }
    }
    
    @Override
    public final void onFailure() {
        WAApplication.instance.showLoading(fragment.activity, false, null);
        fragment.handler.removeCallbacksAndMessages(null);
    }
}
