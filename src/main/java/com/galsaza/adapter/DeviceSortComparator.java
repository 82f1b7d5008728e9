package com.galsaza.adapter;

import com.galsaza.model.DeviceItem;

import java.util.Comparator;

/**
 * Orders devices by the key derived from their uuid.
 */
final class DeviceSortComparator implements Comparator<DeviceItem> {
    final SortViewAdapter outer;

    @Override
    public final int compare(DeviceItem a, DeviceItem b) {
        long aKey = SortViewAdapter.getNameSortKey(a.uuid);
        long bKey = SortViewAdapter.getNameSortKey(b.uuid);
        // Comparing the long keys directly keeps the order correct for keys far
        // apart.
        return Long.compare(aKey, bKey);
    }

    DeviceSortComparator(SortViewAdapter adapter) {
        outer = adapter;
    }
}
