/*
 * Runnable that puts a prepared bitmap into an ImageView, centred without scaling, and falls back
 * to the global banner drawable when the bitmap is null. BlurredBitmapUtil runs it on the view's
 * Activity UI thread.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.OPURES.R;

final class BitmapImageSetter implements Runnable
{
	final Bitmap bitmap;
	final ImageView imageView;
    
    BitmapImageSetter(Bitmap bitmap1, ImageView imageview)
    {
        super();
        bitmap = bitmap1;
        imageView = imageview;
    }

    @Override
    public final void run()
    {
        try
        {
            if ( bitmap != null )
            {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageBitmap( bitmap );
                return;
            } else
            {
                ImageViewLoader.loadImage( imageView, null, R.drawable.global_banner);
                return;
            }
        }
        catch ( Throwable throwable  )
        {
            // Any failure while setting the bitmap also ends in the banner fallback once the trace
            // is printed.
            throwable.printStackTrace();
        }
        ImageViewLoader.loadImage( imageView, null, R.drawable.global_banner );
        return;
    }
  

}
