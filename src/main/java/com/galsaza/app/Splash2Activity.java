/*
 * Splash screen. It makes the system bars translucent and asks for the overlay permission when
 * AppConfig.pwdToggle is on. It shows the short version name, warns when Wi-Fi is off, and stores
 * the status bar height and screen size on WAApplication for later screens. A SplashDelayTask is
 * posted through the handler with a 2500 ms delay. openMainPage starts the main page, runs
 * SplashBackgroundTask on a new thread and finishes this activity. If the overlay grant is
 * refused, the app is shut down.
 */
package com.galsaza.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;

public class Splash2Activity extends Activity {
    /**
     * Ties onActivityResult to the overlay settings screen; results with any other request code
     * are ignored.
     */
    private final int overlayRequestCode=1234;
    private TextView versionText;
    private Handler handler = new Handler();
    Context context;

    private Button searchButton = null;
    private ImageView logoView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 虚拟键盘也透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        View mainView = View.inflate(this, R.layout.act_splash, null);
        setContentView(mainView);
        context = this;

        if (AppConfig.pwdToggle) {
            // Below API 23 overlays need no runtime grant, so the call is made at once. On 23 and
            // above it waits until Settings.canDrawOverlays is true, either here or in
            // onActivityResult.
            if (Build.VERSION.SDK_INT >= 23) {
                // check permission
                if (!Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, overlayRequestCode);
                } else {
                    FloatingWindowService.a(false);
                }
            } else {
                FloatingWindowService.a(false);
            }
        }

        versionText = (TextView) findViewById(R.id.vapp_version);
        searchButton = (Button) findViewById(R.id.vsplash_search);
        logoView = (ImageView) findViewById(R.id.vsplash_logo);

        String fullVersionName = WAApplication.instance.getVersionName();
        // Drops the last dot-separated part: "2.1.7" gives idx 3 and then "2.1". A name without a
        // dot gives -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
        int idx = fullVersionName.lastIndexOf(".");
        final String shortVersion = fullVersionName.substring(0, idx);
        versionText.setText(shortVersion);


        ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only a warning; the splash carries on when Wi-Fi is not connected.
        if (mWifi.getState() != NetworkInfo.State.CONNECTED) {
            WAApplication.instance.showMessage(this, getString(R.string.dev_make_wifi_connected));
        }


        // 记录状态栏高度
        WAApplication instance = WAApplication.instance;
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        instance.screenTop = statusBarHeight;

        WAApplication.instance.screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WAApplication.instance.screenHeight = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight();


        logoView.setVisibility(View.INVISIBLE);
        searchButton.setVisibility(View.GONE);

        // Posted on the activity's own handler so that onDestroy can remove it.
        handler.postDelayed(new SplashDelayTask(this), 2500);
    }

    // 打开主页面并关闭启动页
    static void openMainPage(Splash2Activity activity) {
        // Uses the context field that onCreate sets, so it must not run before onCreate.
        activity.startActivity(new Intent(activity.context, MusicContentPagersActivity.class));
        new Thread(new SplashBackgroundTask(activity)).start();
        activity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == overlayRequestCode) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Refusing the overlay grant ends the whole app through shutdownApp, which stops
                // the services and calls System.exit(0).
                if (!Settings.canDrawOverlays(this)) {
                    WAApplication.instance.shutdownApp();
                } else {
                    FloatingWindowService.a(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the delayed SplashDelayTask so it does not run after the activity is gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the user to the home screen instead. super is not called for this key, so
            // the default back handling that would finish the splash does not run.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
