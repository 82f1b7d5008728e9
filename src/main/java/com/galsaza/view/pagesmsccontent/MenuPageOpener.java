/*
 * Works in two steps split by a handler post: open ends the wait and posts MenuPageRunnable, which
 * calls show on the menu's thread. show selects the entry when the index is 0 or more, clears the
 * back stack, refreshes the pager, replaces R.id.vfrag without a back-stack entry and closes the
 * sliding menu. finishWaiting and timeout both reset the shared waiting field.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Opens the page that a menu entry leads to once its account answer has come (Amazon, iHeartRadio,
 * Rhapsody, Qobuz, Douban, Pandora): the waiting dialog and its timeout go, the entry is marked,
 * and the page replaces the content container as a page opened from the menu does.
 */
final class MenuPageOpener
{
    /**
     * The timeout of the account request that is waiting for its answer, or null.
     */
    static volatile AccountTimeoutRunnable waiting;

    private MenuPageOpener()
    {
    }

    /**
     * Account answers may come on any thread; the page opens on the menu's handler.
     */
    static void open(MenuFragment fragment, int index, Fragment page)
    {
        // The wait ends before the post, so the dialog goes away even when there is no handler to
        // show the page.
        finishWaiting(fragment);
        if (fragment.handler != null)
        {
            fragment.handler.post(new MenuPageRunnable(fragment, index, page));
        }
    }

    static void show(MenuFragment fragment, int index, Fragment page)
    {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null)
        {
            return;
        }
        if (index >= 0)
        {
            MenuFragment.updateSelection(fragment, index);
        }
        // Pages pushed earlier are dropped, so the new page becomes the container's base page.
        FragmentNavigator.clearAll(activity);
        fragment.refreshPager();
        // The page is shown only when the activity has the content container.
        if (activity.findViewById(R.id.vfrag) != null)
        {
            FragmentNavigator.showFragment(activity, R.id.vfrag, page, false);
        }
        SlidingMenuState.setMenuShowing(false);
    }

    /**
     * Hides the waiting dialog; the pending timeout of the account request no longer fires.
     */
    static void finishWaiting(MenuFragment fragment)
    {
        waiting = null;
        WAApplication.instance.showProgressDialog(fragment.getActivity(), false, null);
    }

    /**
     * Hides the waiting dialog and tells the user, after an account request got no answer in time.
     */
    static void timeout(MenuFragment fragment)
    {
        waiting = null;
        WAApplication.instance.showProgressDialog(fragment.getActivity(), false, null);
        if (fragment.getActivity() != null)
        {
            WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.timeout));
        }
    }
}
