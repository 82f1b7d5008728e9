/*
 * Finishes the given activity on a click, which returns to the screen below it.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a Qobuz activity: closes it.
 */
final class FinishClickListener implements View.OnClickListener
{
    final Activity activity;

    FinishClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
