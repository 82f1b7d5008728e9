/*
 * Static helpers only, with a private constructor. The menu state lives in the main activity's
 * selected tab and in the play panel's expansion, not in fields here.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.ActivityHelper;

/**
 * The main screen's sliding parts as the left menu drives them: the menu page (tab 0) and the play
 * panel that slides up over the content container of the play page (tab 1).
 */
final class SlidingMenuState
{
    private SlidingMenuState()
    {
    }

    /**
     * Showing the menu moves the main screen to the menu page; hiding it moves to the play page,
     * where the content container shows the page just opened.
     */
    static void setMenuShowing(boolean showing)
    {
        MusicContentPagersActivity activity = ActivityHelper.getMainActivity();
        // With no main activity the call does nothing. Otherwise showing true selects tab 0 and
        // false selects tab 1.
        if (activity != null)
        {
            activity.selectTab(showing ? 0 : 1);
        }
    }

    /**
     * Collapses the play panel so that the content container is in view.
     */
    static void reset(FragmentActivity activity)
    {
        BottomPlayFragment.setPanelExpanded(activity, false);
    }
}
