// Stands in for a swipe-menu list library (renamed package com.swipemenulistview), written on the
// framework's own adapter classes.
package com.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * The adapter of a list whose rows can be swiped aside to show a menu: a {@link BaseAdapter} that
 * also says whether its rows swipe.
 */
public abstract class a_2 extends BaseAdapter {

    /** Whether the rows of this adapter open their swipe menu when swiped. */
    public abstract boolean a();
}
