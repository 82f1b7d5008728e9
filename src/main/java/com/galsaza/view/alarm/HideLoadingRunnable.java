/*
 * Hides the loading indicator for the favourite fragment's activity, as a Runnable that can be
 * posted to a handler.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

/**
 * 隐藏加载进度条
 */
final class HideLoadingRunnable implements Runnable {
    final AlarmFavoriteFragment fragment;

    HideLoadingRunnable(final AlarmFavoriteFragment alarmFavoriteFragment) {
        super();
        this.fragment = alarmFavoriteFragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(fragment.activity, false, null);
    }
}
