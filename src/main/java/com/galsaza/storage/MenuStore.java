/*
 * save turns each ServiceItem into an object of icon, title and key, collects them into a JSON
 * array and writes the array's text under KEY in the menu_store preferences, replacing what was
 * there.
 */
package com.galsaza.storage;

import android.content.Context;

import com.galsaza.model.ServiceItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the input-source entries last built for the left menu (line-in, Bluetooth, USB, ...) in
 * the app's preferences, as a JSON list of icon, title and key.
 */
public final class MenuStore {
    static final String PREFS = "menu_store";
    static final String KEY = "plm_menus";

    private MenuStore() {
    }

    public static void save(Context context, List<ServiceItem> items) {
        JSONArray list = new JSONArray();
        // A null list stores the empty array "[]" rather than nothing.
        if (items != null) {
            for (ServiceItem item : items) {
                try {
                    JSONObject entry = new JSONObject();
                    entry.put("icon", item.icon);
                    entry.put("title", item.title);
                    entry.put("key", item.key);
                    list.put(entry);
                } catch (Exception e) {
                    // an entry that JSON refuses is left out
                }
            }
        }
        // apply() writes the preferences in the background, so the caller does not wait for the
        // disk.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, list.toString()).apply();
    }
}
