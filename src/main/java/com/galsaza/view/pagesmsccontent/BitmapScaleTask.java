/*
 * Unpacks an ActionEvent whose data holds the bitmap to display and a source bitmap, builds a
 * blurred copy of the source sized to the owner's footer, and posts a BitmapResultUpdater to the
 * owner's handler to apply both to the views.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;

import com.views.view.images.ImageUtils;
import com.galsaza.model.event.ActionEvent;

final class BitmapScaleTask implements Runnable {
    final BasePlayFragment owner;
    final ActionEvent event;

    BitmapScaleTask(BasePlayFragment owner, ActionEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        // The data must be an Object[] with at least two entries; otherwise this throws
        // ClassCastException or ArrayIndexOutOfBoundsException.
        Object[] result = (Object[]) event.getData();
        Bitmap output = (Bitmap) result[0];
        Bitmap srcBitmap = (Bitmap) result[1];
        Bitmap mainBitmap = null;
        if (srcBitmap != null) {
            try {
                mainBitmap = Bitmap.createScaledBitmap(srcBitmap,
                                owner.footerLayout.getMeasuredWidth(),
                                owner.footerLayout.getMeasuredHeight(), false);
                mainBitmap = ImageUtils.blur(mainBitmap, 65);
            } catch (Throwable e) {
                        e.printStackTrace();
            }
        }
        owner.handler.post(new BitmapResultUpdater(this, srcBitmap, output, mainBitmap));
    }
}
