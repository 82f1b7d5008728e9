/*
 * Html.ImageGetter that keeps the context it was given and passes every image source, with that
 * context, to ImageGetterFactory.find, returning its drawable or null.
 */
package com.galsaza.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * The image getter that ImageGetterFactory makes: looks the source up among the app's drawables.
 */
final class DrawableImageGetter implements Html.ImageGetter {
    final Context context;

    DrawableImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(String source) {
        return ImageGetterFactory.find(context, source);
    }
}
