/*
 * Stores the chosen skin index in private preferences and maps indexes to theme names and back.
 * getTheme() combines the two to give the current theme.
 */
package com.galsaza.action.skin;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

/**
 * The app's colour skin as the user chose it: its index (0 black, 1 violet, 2 white), kept in the
 * app's preferences, and the theme name of each index.
 */
public final class SkinConfig {
    static final String PREFS = "skin_config";
    static final String KEY_COLOR_INDEX = "color_index";
    static final String[] THEMES = {"black", "violet", "white"};

    private SkinConfig() {
    }

    private static SharedPreferences prefs() {
        return WAApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getColorIndex() {
        // Before the application object exists, index 0 is reported. Index 0 is also the answer
        // when nothing has been stored yet.
        if (WAApplication.instance == null) {
            return 0;
        }
        return prefs().getInt(KEY_COLOR_INDEX, 0);
    }

    public static void setColorIndex(int index) {
        // Any int is stored as given, and apply writes it in the background.
        prefs().edit().putInt(KEY_COLOR_INDEX, index).apply();
    }

    /** The theme name of an index; an index outside 0 to 2 gives the first theme. */
    public static String getTheme(int index) {
        // For example, index 5 or index -1 gives "black".
        return index >= 0 && index < THEMES.length ? THEMES[index] : THEMES[0];
    }

    /** The index of a theme name, or -1 for a name that is not a theme. */
    public static int indexOf(String theme) {
        for (int i = 0; i < THEMES.length; i++) {
            // Matching is case-sensitive, so "Black" gives -1.
            if (THEMES[i].equals(theme)) {
                return i;
            }
        }
        return -1;
    }

    public static String getTheme() {
        return getTheme(getColorIndex());
    }
}
