/*
 * Builds a banner bitmap as wide as the screen: the source is scaled to a height of two fifths of
 * the screen width, drawn in the centre, and the bands left and right of it are filled with
 * blurred strips from the source's edges under a dark overlay. The result goes to an ImageView
 * through BitmapImageSetter or ScaledBitmapImageSetter on the view's Activity UI thread. If any
 * step throws, the setter receives null and shows its fallback drawable.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.views.view.images.ImageUtils;
import com.galsaza.app.WAApplication;

public final class BlurredBitmapUtil
{
    /**
     * i is the target width and j the target height; bitmap is the already scaled source, which
     * the caller still owns.
     */
    private static Bitmap createBlurredBackground(Bitmap bitmap, int i, int j)
    {
        int k = bitmap.getHeight();
        int l = bitmap.getWidth();
        int i1;
        Bitmap bitmap1;
        Bitmap bitmap2;
        Bitmap result;
        RectF rectf;
        RectF rectf1;
        Bitmap bitmap3;
        Bitmap bitmap4;
        // For any positive target width the edge strips are one pixel wide; each is stretched
        // across its whole band when drawn.
        if (i > 0)
        {
            i1 = 1;
        } else
        {
            i1 = i;
        }
        // Only the top 500 source rows go into the strips, which are stretched to the band height
        // anyway.
        if (k > 500)
        {
            k = 500;
        }
        // The left strip starts at x=0 and the right one at x=l-1, both from the top row.
        bitmap1 = Bitmap.createBitmap( bitmap, 0, 0, i1, k );
        bitmap2 = Bitmap.createBitmap( bitmap, l - 1, 0, i1, k );
        // The output height is capped at 500 too, so a taller request gets a 500-pixel bitmap.
        if (j > 500)
        {
            j = 500;
        }
        result = Bitmap.createBitmap( i, j, android.graphics.Bitmap.Config.ARGB_8888 );
        // Blurred edge strips of the source fill the space left and right of the centred image
        rectf = new RectF(0.0F, 0.0F, (int) ((double) (i - l) / 2D + 0.5D), j);
        rectf1 = new RectF(i - (int)((double)(i - l) / 2D + 0.5D), 0.0F, i, j);
        bitmap3 = ImageUtils.blur(bitmap1, 40);
        bitmap4 = ImageUtils.blur(bitmap2, 40);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap3, null, rectf, null);
        canvas.drawBitmap(bitmap4, null, rectf1, null);
        // The two dark fills cover the whole canvas, bands included; the source is drawn after
        // them, so it stays undarkened.
        canvas.drawARGB(160, 0, 0, 0);
        canvas.drawARGB(10, 0, 0, 0);
        // Same rounded offset as the band width: target 1080 and source width 576 give
        // (1080-576)/2+0.5 = 252.5, cut to 252, so the source spans 252 to 828 between bands 0-252
        // and 828-1080.
        canvas.drawBitmap(bitmap, (int) ((double) (i - l) / 2D + 0.5D), 0.0F, null);
        // Only the four intermediates are recycled; the input and the result stay usable.
        if (!bitmap1.isRecycled())
            bitmap1.recycle();
        
        if (!bitmap2.isRecycled())
            bitmap2.recycle();
        
        if (!bitmap3.isRecycled())
            bitmap3.recycle();
        
        if (!bitmap4.isRecycled())
            bitmap4.recycle();
        
        return result;
    }
    

    /**
     * Scales the source to height screenWidth*2/5, keeping its aspect ratio, builds the banner and
     * posts it. Example: screen width 1080 and an 800x600 source give height 432 and width
     * 800*432/600 = 576.
     */
    public static void showBlurredBitmap(ImageView imageview, Bitmap bitmap)
    {
        Bitmap bitmap1 = null;
        try
        {
            int x_axis = WAApplication.instance.screenWidth;
           
            int y_axis0 = WAApplication.instance.screenWidth * 2 / 5;
            int i1 = WAApplication.instance.screenWidth;
            int x_axis2 = bitmap.getWidth();
            int y_axis2 = bitmap.getHeight();
            Bitmap bitmap2 = Bitmap.createScaledBitmap( bitmap, x_axis2 * y_axis0 / y_axis2, y_axis0, true );
            bitmap1 = createBlurredBackground(bitmap2, i1, y_axis0);
            if (!bitmap2.isRecycled())
                bitmap2.recycle();
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
        // The view's context is cast to Activity, so the ImageView must belong to an Activity.
        if(imageview != null)
        {
            Activity activity = (Activity)imageview.getContext();
            BitmapImageSetter bis = new BitmapImageSetter( bitmap1, imageview );
            activity.runOnUiThread( bis );
        }
        return;
    }
    
    /**
     * Same steps as showBlurredBitmap, but the result is shown with the caller's scale type
     * instead of centred.
     */
    public static void showBlurredBitmapScaled(ImageView view, Bitmap bitmap, ImageView.ScaleType scaleType)
    {
        Bitmap bitmap1 = null;
        int x_axis;
        int y_axis;
        int x_axis2;
        Bitmap bitmap2;
        try
        {
	         x_axis = WAApplication.instance.screenWidth;
	         x_axis2 = WAApplication.instance.screenWidth * 2 / 5;
	         y_axis = WAApplication.instance.screenWidth;
	         bitmap2 =  Bitmap.createScaledBitmap( bitmap, bitmap.getWidth() * x_axis2 / bitmap.getHeight(), x_axis2, true );
	         bitmap1 = createBlurredBackground(bitmap2, y_axis, x_axis2);
	         if (!bitmap2.isRecycled())
	             bitmap2.recycle();
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
        if(view != null)
        {
        	 Activity activity = (Activity)view.getContext();
             ScaledBitmapImageSetter bi = new ScaledBitmapImageSetter( bitmap1, view, scaleType);
             activity.runOnUiThread(bi);
        }
    }
}
