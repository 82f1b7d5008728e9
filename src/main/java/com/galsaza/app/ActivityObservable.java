package com.galsaza.app;

import android.app.Activity;

import java.util.Observable;

/**
 * The observable behind ActivityHelper.addObserver: tells its observers which activity was added
 * to or removed from the registry.
 */
final class ActivityObservable extends Observable {
    final void changed(Activity activity) {
        // Observable.notifyObservers does nothing unless setChanged was called first. Each change
        // therefore sets the flag again, and notifyObservers clears it.
        setChanged();
        notifyObservers(activity);
    }
}
