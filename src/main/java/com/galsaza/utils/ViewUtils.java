/*
 * Loads the typeface lazily and only once, then walks view groups depth first, setting it on every
 * TextView, including subclasses such as buttons and edit fields. All the public names forward to
 * applyStyle.
 */
package com.galsaza.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.app.WAApplication;

import java.io.IOException;

/**
 * Gives every text of a view tree the app's typeface: the first font found in the assets'
 * "fonts" folder; with none there the texts keep the system font. The screens call it under many
 * names (applyStyle, applyFont, applyTheme, adjustLayout, ...), all doing this.
 */
public final class ViewUtils {
    private static Typeface typeface;
    private static boolean loaded;

    private ViewUtils() {
    }

    /**
     * Synchronized so the asset scan runs once even with several callers. loaded is set before the
     * scan, so a failed or empty scan is not repeated and null stays the answer.
     */
    static synchronized Typeface typeface() {
        if (!loaded) {
            loaded = true;
            try {
                AssetManager assets = WAApplication.instance.getAssets();
                String[] fonts = assets.list("fonts");
                if (fonts != null) {
                    for (String font : fonts) {
                        // The first .ttf or .otf in listing order wins; other files are ignored.
                        if (font.endsWith(".ttf") || font.endsWith(".otf")) {
                            typeface = Typeface.createFromAsset(assets, "fonts/" + font);
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                typeface = null;
            }
        }
        return typeface;
    }

    public static void applyStyle(ViewGroup group) {
        Typeface face = typeface();
        // With no font in the assets, nothing is touched.
        if (group == null || face == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Nested groups are walked recursively; views that are neither groups nor texts
                // are left alone.
                applyStyle((ViewGroup) child);
            } else if (child instanceof TextView) {
                TextView text = (TextView) child;
                Typeface current = text.getTypeface();
                // Keeps each text's bold or italic style; a text without a typeface gets NORMAL.
                text.setTypeface(face, current == null ? Typeface.NORMAL : current.getStyle());
            }
        }
    }

    public static void applyDefaults(ViewGroup group) {
        applyStyle(group);
    }

    public static void applyFont(ViewGroup group) {
        applyStyle(group);
    }

    public static void applyTheme(ViewGroup group) {
        applyStyle(group);
    }

    public static void applyLayout(ViewGroup group) {
        applyStyle(group);
    }

    public static void adjustViews(ViewGroup group) {
        applyStyle(group);
    }

    public static void adjustViewGroup(ViewGroup group) {
        applyStyle(group);
    }

    public static void adjustLayout(ViewGroup group) {
        applyStyle(group);
    }

    public static void initViewGroup(ViewGroup group) {
        applyStyle(group);
    }
}
