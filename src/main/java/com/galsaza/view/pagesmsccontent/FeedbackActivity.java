/*
 * Shows the feedback screen by preparing a FeedbackFragment and placing it in the vfeedbackframe
 * container. It also sets MusicContentPagersActivity.firmwareUpdating, which makes that activity
 * ignore firmware-update messages. The back key is swallowed. Once destroyed, it posts a
 * DelayedExitTask to its handler five seconds later.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesdevcenter.local.FeedbackFragment;

import java.lang.ref.WeakReference;

public class FeedbackActivity extends FragmentActivity {
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feed_back);
        MusicContentPagersActivity.firmwareUpdating = true;
        FeedbackFragment fTmp = new FeedbackFragment();
        fTmp.prepare();
        // fTmp is still held by the local variable, so get() returns that same fragment.
        FragmentNavigator.replaceFragment(this, R.id.vfeedbackframe, (Fragment) new WeakReference(fTmp).get(), false);
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handler.postDelayed(new DelayedExitTask(this), 5000L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means back does not close this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
