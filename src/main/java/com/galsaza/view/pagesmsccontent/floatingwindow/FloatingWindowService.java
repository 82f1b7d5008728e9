/*
 * Keeps one overlay ImageView in a WindowManager window and toggles its visibility from the static
 * visible flag. Callers go through a or setFloatingWindowVisible: the flag is written first, then
 * either the service is started, and its onCreate reads the flag, or a VisibilityRunnable is
 * posted to the main thread. onStartCommand applies the flag again and asks to be restarted if
 * killed; onDestroy removes the view and clears instance.
 */
package com.galsaza.view.pagesmsccontent.floatingwindow;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galsaza.app.WAApplication;

/**
 * The floating button that the app keeps over other screens while it is enabled
 * (AppConfig.pwdToggle): a small overlay window, shown while the main screen is off its content
 * page, whose tap brings the main screen back to the front.
 */
public class FloatingWindowService extends Service
{
    /**
     * Set in onCreate and cleared in onDestroy; a null value is what makes a start the service.
     */
    static FloatingWindowService instance;
    /**
     * Written before the service starts, so the first window already gets the requested state.
     */
    static boolean visible = false;
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    ImageView floatingView;
    WindowManager windowManager;

    /**
     * Starts the service when it is not running and shows or hides its window.
     */
    public static void a(boolean show)
    {
        visible = show;
        if (instance == null)
        {
            // The first call only starts the service; visibility is then applied from onCreate.
            WAApplication.instance.startService(new Intent(WAApplication.instance, FloatingWindowService.class));
        }
        else
        {
            mainHandler.post(new VisibilityRunnable());
        }
    }

    public static void setFloatingWindowVisible(boolean show)
    {
        a(show);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingView = new ImageView(this);
        floatingView.setImageResource(android.R.drawable.ic_btn_speak_now);
        floatingView.setOnClickListener(new FloatingClickListener(this));
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input to the window underneath while the button still
        // takes taps.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Placed at the end edge, centred vertically.
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        try
        {
            windowManager.addView(floatingView, params);
        }
        catch (RuntimeException e)
        {
            // Without the overlay permission the window cannot be added; the service stays idle.
            e.printStackTrace();
            // Nulled so applyVisibility and onDestroy skip the view that was never added.
            floatingView = null;
        }
        applyVisibility();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        applyVisibility();
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    final void applyVisibility()
    {
        if (floatingView != null)
        {
            floatingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy()
    {
        if (floatingView != null)
        {
            // Only a view that was actually added is removed; a failed addView left floatingView
            // null.
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        // Cleared so the next call to a starts a new service.
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // The service is only started, never bound, so no binder is returned.
        return null;
    }
}
