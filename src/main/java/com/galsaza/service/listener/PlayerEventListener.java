/*
 * Implementors supply only the four named methods, and the defaults forward each bar event to one
 * of them. For example, when a player.SeekBarListener drag ends, onProgress and then onStop arrive
 * as onVolumeChanged with the final value, then onDeviceConnected.
 */
package com.galsaza.service.listener;

/**
 * The volume bar events of com.galsaza.service.player.PlayerEventListener under the names that
 * the device list uses: the drag starts (onMuteChanged), the value moves (onVolumeChanged), the
 * drag ends (onDeviceConnected), the bar is paused (onDeviceDisconnected).
 */
public interface PlayerEventListener extends com.galsaza.service.player.PlayerEventListener {

    void onMuteChanged();

    void onVolumeChanged(int volume);

    void onDeviceConnected();

    void onDeviceDisconnected();

    @Override
    default void onStart() {
        onMuteChanged();
    }

    @Override
    default void onProgress(int progress) {
        onVolumeChanged(progress);
    }

    @Override
    default void onStop() {
        onDeviceConnected();
    }

    @Override
    default void onPause() {
        onDeviceDisconnected();
    }
}
