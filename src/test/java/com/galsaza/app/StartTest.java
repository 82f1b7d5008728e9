package com.galsaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MenuFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPager;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 1: the launcher shows the version, then opens the main screen with its three pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesMainScreenWithItsThreePages() throws Exception {
        Activity splash = AppHarness.launch();
        assertTrue(splash instanceof Splash2Activity);
        assertTrue(AppHarness.texts(splash.getWindow().getDecorView()).contains("1.0"));

        MusicContentPagersActivity main = AppHarness.openMain(splash);
        assertTrue(splash.isFinishing());
        List<Class<?>> pages = new ArrayList<Class<?>>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        assertTrue(pages.contains(MenuFragment.class));
        assertTrue(pages.contains(BottomPlayFragment.class));
        assertTrue(pages.contains(MusicContentPager.class));
        ViewPager pager = findPager(main.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
