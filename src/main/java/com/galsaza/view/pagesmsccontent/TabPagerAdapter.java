/*
 * Maps pager positions to the tab list. The count is the list size, or 0 for a null list, and each
 * item and title is read from the tab at that position.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * The pages of RUDY_IndicatorFragmentActivity's pager: one per tab, each tab's fragment made once
 * by the tab and kept there. The activity passes itself as context and page listener; the pager
 * already reports page changes to it.
 */
final class TabPagerAdapter extends FragmentPagerAdapter
{
    final List<RUDY_IndicatorFragmentActivity.TabInfo> tabs;

    TabPagerAdapter(Context context, ViewPager.OnPageChangeListener pageListener, FragmentManager fragmentManager,
            List<RUDY_IndicatorFragmentActivity.TabInfo> tabs)
    {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position)
    {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the position
        // yet, so the tab's fragment is handed over rather than rebuilt.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount()
    {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabs.get(position).getTitle();
    }
}
