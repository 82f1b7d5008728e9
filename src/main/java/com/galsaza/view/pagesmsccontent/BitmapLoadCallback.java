/*
 * Takes a loaded album-art bitmap, makes a blurred copy scaled to the owner's measured footer
 * size, and posts a BitmapUiUpdater to the owner's handler so the views are updated on that
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;

import com.views.view.images.ImageUtils;
import com.galsaza.action.albumart.BitmapListener;

final class BitmapLoadCallback implements BitmapListener {
    final BasePlayFragment owner;
    BitmapLoadCallback(BasePlayFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapLoaded(Bitmap mainBitmap) {
        Bitmap backBitmap;
        // If the footer is not measured yet, its width or height is 0 and createScaledBitmap
        // throws, which is caught below.
        try {
            backBitmap = Bitmap.createScaledBitmap(mainBitmap,
                    owner.footerLayout.getMeasuredWidth(),
                    owner.footerLayout.getMeasuredHeight(), true);
            backBitmap = ImageUtils.blur(backBitmap, 65);
        } catch (Throwable e) {
                    
            // A failure in either scaling or blurring posts a null blurred bitmap, and
            // BitmapUiUpdater then shows defaults instead of the original.
            if(owner.handler!=null)
                owner.handler.post(new BitmapUiUpdater(this, null, mainBitmap));
            return;
        }

        if(owner.handler!=null)
            owner.handler.post(new BitmapUiUpdater(this, backBitmap, mainBitmap));
    }
}
