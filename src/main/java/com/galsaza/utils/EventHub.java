/*
 * One shared Observable; as with any Observable, notifyObservers reaches observers only after
 * setChanged has been called.
 */
package com.galsaza.utils;

import java.util.Observable;

/**
 * App-wide notifier of artwork changes (ArtEvent), observed by the play bar.
 */
public final class EventHub extends Observable {
    private static final EventHub instance = new EventHub();

    private EventHub() {
    }

    public static EventHub getInstance() {
        return instance;
    }
}
