/*
 * A process-wide registry of activities, kept as a static list of weak references so that it never
 * keeps a closed activity alive. The add and remove calls change the list under a lock on the
 * list. An observer is told afterwards, outside the lock, and only when the list really changed.
 * getMainActivity searches from the newest entry for a live main page. Every alias forwards to one
 * of these methods.
 */
package com.galsaza.app;

import android.app.Activity;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

/**
 * Registry of the app's open activities (held weakly), used to reach the main page (MusicContentPagersActivity)
 * from screens opened above it. Observers hear of every activity added or removed.
 * The callers reach it through several names: init, initialize, prepare and reset return the one
 * instance like getInstance; register and unregister are addActivity and removeActivity;
 * getMusicContentActivity and getCurrentActivity are getMainActivity.
 */
public final class ActivityHelper {
    private static final ActivityHelper instance = new ActivityHelper();
    /**
     * All access takes the lock on this list. indexOf does not lock, so it must only be called
     * from inside such a block.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
    private static final ActivityObservable observers = new ActivityObservable();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return instance;
    }

    public static ActivityHelper init() {
        return instance;
    }

    public static ActivityHelper initialize() {
        return instance;
    }

    public static ActivityHelper prepare() {
        return instance;
    }

    public static ActivityHelper reset() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        synchronized (activities) {
            // Null and an activity already registered are ignored, so registering twice never
            // makes a second entry or a second notification.
            if (activity == null || indexOf(activity) >= 0) {
                return;
            }
            activities.add(new WeakReference<Activity>(activity));
        }
        // Observers run on the calling thread after the lock is released, so an observer may call
        // back into this class without deadlock.
        observers.changed(activity);
    }

    public static void register(Activity activity) {
        addActivity(activity);
    }

    public static void removeActivity(Activity activity) {
        // Tracks whether the activity was present, so that removing an unknown activity notifies
        // nobody.
        boolean removed = false;
        synchronized (activities) {
            int index = indexOf(activity);
            if (index >= 0) {
                activities.remove(index);
                removed = true;
            }
        }
        if (removed) {
            observers.changed(activity);
        }
    }

    public static void unregister(Activity activity) {
        removeActivity(activity);
    }

    /**
     * The most recently added main page that is not finishing, or null.
     */
    public static MusicContentPagersActivity getMainActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                // An entry whose activity has been collected yields null, and instanceof is false
                // for null, so such an entry is passed over.
                Activity activity = activities.get(i).get();
                // Searching from the end finds the newest page. For entries [main A (finishing),
                // settings, main B] it returns B; if only A existed, it would return null.
                if (activity instanceof MusicContentPagersActivity && !activity.isFinishing()) {
                    return (MusicContentPagersActivity) activity;
                }
            }
        }
        return null;
    }

    /** The place of activity in the registry, dropping entries whose activity is gone; -1 if absent. */
    private static int indexOf(Activity activity) {
        // Cleared entries are removed first, so the index returned is valid for the pruned list
        // that the caller removes from. [A, cleared, B] becomes [A, B], and B is at index 1.
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).get() == activity) {
                return i;
            }
        }
        return -1;
    }

    public static MusicContentPagersActivity getMusicContentActivity() {
        return getMainActivity();
    }

    public static MusicContentPagersActivity getCurrentActivity() {
        return getMainActivity();
    }

    public static void addObserver(Observer observer) {
        observers.addObserver(observer);
    }
}
