/*
 * SetsMasterImageLoader posts this to the adapter's UI handler after it builds a rounded bitmap.
 * Every input is fixed in the constructor, and run only changes views on the holder.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

// Shows the default cover if no art was loaded and hides the divider when no bitmap was produced
final class DelayedCoverUpdate implements Runnable {

    /**
     * The row whose albumImage and divider change; run touches views, so it has to run on the UI
     * thread.
     */
    DeviceViewHolder holder;
    int resId;
    Bitmap bitmap =  null;
    private boolean loaded = false;
    Context context;

    public DelayedCoverUpdate(DeviceViewHolder h, int resId, Bitmap b, Context ctx, boolean flag) {
        super();
        holder = h;
        this.resId = resId;
        bitmap = b;
        context = ctx;
        loaded = flag;
    }

    @Override
    public final void run() {
        int defaultRes = resId;
        // loaded is the caller's hasArt; when art was found, the album image set earlier is left
        // alone.
        if (!loaded) {
            holder.albumImage.setImageResource(defaultRes);
        }
        // The catch hides the divider as well, so any exception during the check still leaves it
        // hidden.
        try {
            if (bitmap == null) {
                holder.divider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.divider.setVisibility(View.GONE);
        }
    }
}
