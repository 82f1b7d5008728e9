/*
 * Sorts DeviceItem objects by name with case-sensitive String.compareTo, so uppercase initials
 * come first; equal names compare as 0, and a null name throws.
 */
package com.galsaza.adapter;

import com.galsaza.model.DeviceItem;

import java.util.Comparator;

final class ByNameComparatorB implements Comparator {

    final SortViewAdapter parent;


    @Override
    public final int compare(Object a, Object b) {
        DeviceItem item1 = (DeviceItem)a;
        DeviceItem item2 = (DeviceItem)b;
        return item1.name.compareTo(item2.name);
    }

    ByNameComparatorB(SortViewAdapter adapter) {
        super();
        parent = adapter;
    }
}
