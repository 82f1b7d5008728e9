/*
 * Runnable that shows a prepared bitmap in an ImageView with a caller-chosen scale type, and shows
 * the global banner drawable instead when the bitmap is null.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.OPURES.R;

final class ScaledBitmapImageSetter implements Runnable
{
    final Bitmap bitmap;
    final ImageView.ScaleType scaleType;
    final ImageView view;
    
    ScaledBitmapImageSetter(Bitmap bitmap1, ImageView imageview, ImageView.ScaleType scaletype)
    {
        super();
        bitmap = bitmap1;
        view = imageview;
        scaleType = scaletype;
    }

    @Override
    public final void run()
    {
        try
        {
            if ( bitmap != null )
            {
                view.setScaleType( scaleType );
                view.setImageBitmap( bitmap );
                return;
            } else
            {
                ImageViewLoader.loadImage( view, null, R.drawable.global_banner );
                return;
            }
        }
        catch ( Throwable throwable )
        {
            throwable.printStackTrace();
        }
        // Reached only after setting the bitmap threw, so a failed bitmap also ends with the
        // banner drawable.
        ImageViewLoader.loadImage( view, null, R.drawable.global_banner );
        return;
    }
}
