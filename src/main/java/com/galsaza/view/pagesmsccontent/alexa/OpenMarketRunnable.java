/*
 * Opens the assistant app's store listing through an ACTION_VIEW intent restricted to the Play
 * Store package.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * Opens the Amazon Alexa app's page in the Play Store app, when the Alexa app is not installed;
 * posted on the page's handler.
 */
final class OpenMarketRunnable implements Runnable
{
    final Fragment fragment;

    OpenMarketRunnable(Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        // Starting an activity from a fragment that has no activity throws, so a task run after
        // the page is detached returns without starting anything.
        if (fragment.getActivity() == null)
        {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.amazon.dee.app"));
        intent.setPackage("com.android.vending");
        fragment.startActivity(intent);
    }
}
