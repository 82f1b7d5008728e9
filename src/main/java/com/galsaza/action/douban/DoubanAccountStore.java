/*
 * Reads and writes the two string keys name and password in the private preferences file PREFS.
 * saveAccount writes both in one edit, so they are stored together, and loadAccount returns them
 * in that order.
 */
package com.galsaza.action.douban;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

/**
 * The Douban account last signed in on this phone (name and password), kept in the app's
 * preferences so that the sign-in page fills its fields with it.
 */
public final class DoubanAccountStore {
    static final String PREFS = "douban_account";

    private DoubanAccountStore() {
    }

    static SharedPreferences prefs() {
        // Needs WAApplication.instance to be set. The file is opened again on each call, so both
        // methods always use the same preferences file.
        return WAApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** {name, password}; an entry is null when none is kept. */
    public static String[] loadAccount() {
        SharedPreferences prefs = prefs();
        return new String[] { prefs.getString("name", null), prefs.getString("password", null) };
    }

    public static void saveAccount(String name, String password) {
        prefs().edit().putString("name", name).putString("password", password).apply();
    }
}
