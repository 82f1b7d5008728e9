/*
 * Adds no behaviour: the constructor narrows the listener to this package's PlayerEventListener
 * and passes it on to the superclass.
 */
package com.galsaza.service.listener;

/**
 * Another name of com.galsaza.service.player.SeekBarListener, for the device list's volume bars.
 */
public final class SeekBarListener extends com.galsaza.service.player.SeekBarListener {

    public SeekBarListener(PlayerEventListener listener) {
        super(listener);
    }
}
