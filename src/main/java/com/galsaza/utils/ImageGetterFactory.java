/*
 * create hands out a DrawableImageGetter, which calls back into find; find resolves one source
 * string to a drawable from the given context's resources.
 */
package com.galsaza.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Makes the image getter of the HTML hints that show an icon inline (&lt;img src='...'/&gt;): the
 * source is a drawable of the app, given by its id or its name.
 */
public final class ImageGetterFactory {
    private ImageGetterFactory() {
    }

    public static Html.ImageGetter create(Context context) {
        return new DrawableImageGetter(context);
    }

    static Drawable find(Context context, String source) {
        if (context == null || source == null) {
            return null;
        }
        Resources resources = context.getResources();
        Drawable drawable = null;
        try {
            // A numeric source such as "12345" is used as the resource id; any other source, such
            // as "ic_wifi", fails to parse and is looked up by name.
            drawable = resources.getDrawable(Integer.parseInt(source.trim()));
        } catch (NumberFormatException e) {
            int id = resources.getIdentifier(source.trim(), "drawable", context.getPackageName());
            // getIdentifier answers 0 when the package has no drawable of that name, and the
            // source then yields null.
            if (id != 0) {
                drawable = resources.getDrawable(id);
            }
        } catch (Resources.NotFoundException e) {
            drawable = null;
        }
        if (drawable != null) {
            // Html draws an inline image within its bounds, so they are set to the drawable's own
            // size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
