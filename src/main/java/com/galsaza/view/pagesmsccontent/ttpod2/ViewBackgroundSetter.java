/*
 * Runnable that sets a view's background to the common bottom background drawable. It first tries
 * setBackgroundResource; if that throws, it decodes the raw resource itself as an RGB_565 bitmap
 * and sets it as a BitmapDrawable, and only prints the trace if that fails too.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galsaza.OPURES.R;

final class ViewBackgroundSetter implements Runnable
{
    final Activity activity;
    final int backgroundResId;
    final View view;
    
    ViewBackgroundSetter(View view1, Activity activity1)
    {
        super();
        backgroundResId = R.drawable.icon_btm_common_bg;
        view = view1;
        activity = activity1;
    }

    @Override
    public final void run()
    {
        int i = backgroundResId;
        try
        {
            view.setBackgroundResource(i);
            return;
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
        // Reached only when setBackgroundResource threw.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes two bytes per pixel instead of four for ARGB_8888, halving the memory for
        // this decode but dropping alpha.
        options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        try
        {
            Bitmap bitmap = BitmapFactory.decodeStream( activity.getResources().openRawResource(i), null, options);
            android.graphics.drawable.BitmapDrawable bitmapdrawable = new android.graphics.drawable.BitmapDrawable(bitmap);
            view.setBackgroundDrawable(bitmapdrawable);
            return;
        }
        catch (Throwable throwable1)
        {
            throwable1.printStackTrace();
        }
    }
}
