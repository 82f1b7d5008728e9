/*
 * A static map, shared by the whole process, from a display name to its sort name. Entries are
 * never removed while the app runs.
 */
package com.galsaza.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The sort names (pinyin) worked out for the names in the music lists, shared by every list so
 * that each name is converted once while the app runs.
 */
public final class DisplayNameCache {
    /**
     * ConcurrentHashMap lets lists built on different threads read and write it without a lock. It
     * throws on null keys or values, which the null checks in get and put prevent.
     */
    private static final ConcurrentHashMap<String, String> names = new ConcurrentHashMap<String, String>();

    private DisplayNameCache() {
    }

    /** The sort name kept for name, or null. */
    public static String get(String name) {
        return name == null ? null : names.get(name);
    }

    public static void put(String name, String sortName) {
        // A null on either side stores nothing, so it can never become an entry.
        if (name != null && sortName != null) {
            names.put(name, sortName);
        }
    }
}
