/*
 * Static helpers that hand a ResourceImageSetter or a ViewBackgroundSetter to the activity's
 * runOnUiThread, so callers on any thread get the view changed on the UI thread. Each image helper
 * passes its arguments unchanged to showImage.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts a drawable resource into an image view (a placeholder or default cover), or the default
 * bar background behind a view, on the activity's UI thread; the setters fall back to a
 * memory-light decode when the normal path fails. The image names are one call.
 */
public final class ImageLoader2
{
    private ImageLoader2()
    {
    }

    public static void showImage(ImageView view, Activity activity, int resId)
    {
        // A null view or a null activity makes the call do nothing; no setter is queued.
        if (view != null && activity != null)
        {
            // runOnUiThread runs the setter at once when called on the UI thread, and otherwise
            // posts it to the UI thread's queue.
            activity.runOnUiThread(new ResourceImageSetter(view, activity, resId));
        }
    }

    public static void showDefaultImage(ImageView view, Activity activity, int resId)
    {
        showImage(view, activity, resId);
    }

    public static void setDefaultImage(ImageView view, Activity activity, int resId)
    {
        showImage(view, activity, resId);
    }

    public static void loadPlaceholder(ImageView view, Activity activity, int resId)
    {
        showImage(view, activity, resId);
    }

    /**
     * The view's context must be its activity, as for every view of a screen.
     */
    public static void showDefaultBackground(View view)
    {
        // A null view gives a null context, which fails the instanceof test below, so null needs
        // no branch of its own.
        Context context = view == null ? null : view.getContext();
        // A view whose context is not an Activity instance gets no background at all.
        if (context instanceof Activity)
        {
            ((Activity) context).runOnUiThread(new ViewBackgroundSetter(view, (Activity) context));
        }
    }
}
