/*
 * Callbacks that player.SeekBarListener invokes while a volume bar is dragged; onProgress receives
 * the bar's value unchanged.
 */
package com.galsaza.service.player;

/**
 * Events of a volume bar being dragged: the drag starts, the value moves, the drag ends, or the
 * bar is paused.
 */
public interface PlayerEventListener {

    void onStart();

    void onProgress(int progress);

    void onStop();

    void onPause();
}
