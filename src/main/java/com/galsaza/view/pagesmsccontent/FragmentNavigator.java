/*
 * Every show method funnels into showFragment, which builds one transaction, optionally adds slide
 * animations and a back-stack entry, replaces the container's content and commits. removeAll and
 * clearAll pop the whole back stack. A null activity or page is ignored rather than failing.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galsaza.OPURES.R;

/**
 * Shows a page in a container of an activity, replacing the page there. A page pushed on the back
 * stack slides in from the right (the frag_left_in animation that the pages listen for) and
 * returns on BACK. The other names are the same call.
 */
public final class FragmentNavigator
{
    private FragmentNavigator()
    {
    }

    public static void showFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack)
    {
        if (activity == null || fragment == null)
        {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The animations are set before replace because they apply only to operations added after
        // them; the four are enter, exit, and the pop enter and pop exit used when BACK undoes the
        // change.
        if (addToBackStack)
        {
            transaction.setCustomAnimations(R.anim.frag_left_in, R.anim.frag_left_out, R.anim.frag_right_in, R.anim.frag_right_out);
            // No entry name is used, so entries can only be popped in order or all at once.
            transaction.addToBackStack(null);
        }
        transaction.replace(containerId, fragment);
        // Allows a commit after the activity saved its state instead of throwing, at the cost that
        // the change may be missing if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack)
    {
        showFragment(activity, containerId, fragment, addToBackStack);
    }

    public static void addFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack)
    {
        showFragment(activity, containerId, fragment, addToBackStack);
    }

    public static void pushFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack)
    {
        showFragment(activity, containerId, fragment, addToBackStack);
    }

    public static void replace(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack)
    {
        showFragment(activity, containerId, fragment, addToBackStack);
    }

    public static void switchFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack)
    {
        showFragment(activity, containerId, fragment, addToBackStack);
    }

    public static void openFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack)
    {
        showFragment(activity, containerId, fragment, addToBackStack);
    }

    /**
     * Drops every page pushed on the back stack, leaving the container's base page.
     */
    public static void removeAll(FragmentActivity activity)
    {
        if (activity != null)
        {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued, not
            // run at once.
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static void clearAll(FragmentActivity activity)
    {
        removeAll(activity);
    }
}
