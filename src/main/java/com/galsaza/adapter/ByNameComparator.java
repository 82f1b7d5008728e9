/*
 * Orders DeviceItem objects by name using String.compareTo, which is case-sensitive, so "Zed"
 * sorts before "alpha"; a null name on either side throws.
 */
package com.galsaza.adapter;

import com.galsaza.model.DeviceItem;

import java.util.Comparator;

final class ByNameComparator implements Comparator {

    final SortViewAdapter parent;


    @Override
    public final int compare(Object a, Object b) {
        DeviceItem item1 = (DeviceItem)a;
        DeviceItem item2 = (DeviceItem)b;
        return item1.name.compareTo(item2.name);
    }

    ByNameComparator(SortViewAdapter adapter) {
        super();
        parent = adapter;
    }
}
