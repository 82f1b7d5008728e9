/*
 * A Runnable that holds a view, an activity and a resource id, and sets the picture when it runs;
 * ImageLoader2 sends it to the UI thread.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Sets a drawable resource as an image view's picture, falling back to a memory-light decode
 * (RGB_565) when the normal resource path throws.
 */
final class ResourceImageSetter implements Runnable
{
    final ImageView view;
    final Activity activity;
    final int resId;

    ResourceImageSetter(ImageView view, Activity activity, int resId)
    {
        this.view = view;
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public final void run()
    {
        try
        {
            // Catching Throwable rather than Exception means an OutOfMemoryError from a large
            // image also leads to the fallback.
            view.setImageResource(resId);
            // Success ends the method here; the fallback below runs only after the normal set has
            // thrown.
            return;
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel where ARGB_8888 uses four, halving the bitmap's memory
        // at the cost of transparency.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try
        {
            // If decodeStream returns null, setImageBitmap receives null and the view is left with
            // no picture.
            view.setImageBitmap(BitmapFactory.decodeStream(activity.getResources().openRawResource(resId), null, options));
        }
        catch (Throwable throwable)
        {
            // A second failure is only printed, so the view keeps whatever picture it had.
            throwable.printStackTrace();
        }
    }
}
