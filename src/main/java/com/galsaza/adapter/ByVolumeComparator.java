/*
 * Orders DeviceItem objects by the long key SortViewAdapter.getNameSortKey derives from each uuid,
 * ascending.
 */
package com.galsaza.adapter;

import com.galsaza.model.DeviceItem;

import java.util.Comparator;

final class ByVolumeComparator implements Comparator {

    final SortViewAdapter parent;


    @Override
    public final int compare(Object a, Object b) {
        DeviceItem item1 = (DeviceItem)a;
        DeviceItem item2 = (DeviceItem)b;
        long vol1 = SortViewAdapter.getNameSortKey(item1.uuid);
        long vol2 = SortViewAdapter.getNameSortKey(item2.uuid);
        // The long difference is narrowed to int; e.g. keys 7 and 3 give 4, so the first item
        // sorts after the second.
        return (int) (vol1 - vol2);
    }

    ByVolumeComparator(SortViewAdapter adapter) {
        super();
        parent = adapter;
    }
}
