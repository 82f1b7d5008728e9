/*
 * init stores an application context, and find falls back on it when a caller passes null
 * resources. createStateDrawable looks both names up with find and layers the results into one
 * StateListDrawable.
 */
package com.skin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds button backgrounds from two drawables named in a package: the normal one, and the
 * highlighted one shown while pressed, selected or focused.
 */
public final class DrawableHelper {
    /**
     * Always an application context, since init stores only getApplicationContext(), so holding it
     * statically keeps no activity alive.
     */
    private static Context context;

    private DrawableHelper() {
    }

    /** Keeps the application context for later lookups. */
    public static void init(Context c) {
        // A null argument leaves any context stored earlier in place.
        if (c != null) {
            context = c.getApplicationContext();
        }
    }

    public static StateListDrawable createStateDrawable(Resources resources, String packageName, String normalName, String highlightedName) {
        StateListDrawable states = new StateListDrawable();
        Drawable highlighted = find(resources, packageName, highlightedName);
        Drawable normal = find(resources, packageName, normalName);
        // A StateListDrawable picks the first state set that matches, so the highlighted states
        // must be added before the empty catch-all set.
        if (highlighted != null) {
            states.addState(new int[] {android.R.attr.state_pressed}, highlighted);
            states.addState(new int[] {android.R.attr.state_selected}, highlighted);
            states.addState(new int[] {android.R.attr.state_focused}, highlighted);
        }
        if (normal != null) {
            // An empty state set matches every state; added last, it is the default.
            states.addState(new int[] {}, normal);
        }
        // A missing drawable is simply left out, so the result may hold no states and draw
        // nothing.
        return states;
    }

    private static Drawable find(Resources resources, String packageName, String name) {
        // Resources passed in always win; the stored context fills in only when none are given and
        // init has run.
        if (resources == null && context != null) {
            resources = context.getResources();
        }
        if (resources == null || name == null) {
            return null;
        }
        // The name is looked up in packageName's resources, so art can come from another package
        // when that package's Resources are passed.
        int id = resources.getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : resources.getDrawable(id);
    }
}
