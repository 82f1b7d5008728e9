/*
 * Robolectric tests that drive the app from its launcher through AppHarness helpers, checking the
 * main screen, the no-Wi-Fi warning and the music-service editor. Each test sets up its own state
 * before launch: the Wi-Fi test changes the shadow ConnectivityManager, and the service test
 * starts a SpeakerStandIn and saves sources before opening the main screen with it. Background
 * work is awaited by polling AppHarness.waitFor(100) up to a fixed count. A condition that never
 * holds therefore fails at the following assertion instead of hanging.
 */
package com.galsaza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesdevcenter.AddMoreServicesActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MenuFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPager;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * The launcher shows the version (and warns without Wi-Fi), then opens the main screen with its three pages;
 * the menu's "Edit music service" lists the services by their menu labels, and unticking one takes it off the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesMainScreenWithItsThreePages() throws Exception {
        Activity splash = AppHarness.launch();
        assertTrue(splash instanceof Splash2Activity);
        // The splash window's texts must include "1.0", the version the launcher shows.
        assertTrue(AppHarness.texts(splash.getWindow().getDecorView()).contains("1.0"));

        MusicContentPagersActivity main = AppHarness.openMain(splash);
        // Opening the main screen must finish the splash activity.
        assertTrue(splash.isFinishing());
        List<Class<?>> pages = new ArrayList<Class<?>>();
        // Fragment classes are collected rather than instances because only their presence is
        // checked, in any order.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        assertTrue(pages.contains(MenuFragment.class));
        assertTrue(pages.contains(BottomPlayFragment.class));
        assertTrue(pages.contains(MusicContentPager.class));
        ViewPager pager = findPager(main.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds three pages and opens on the last one, index 2.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void launcherWarnsWithoutWifiAndGoesOn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) WAApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is marked disconnected before the launch, because the warning is checked right
        // after the launcher starts.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Activity splash = AppHarness.launch();
        // The warning is the latest toast and carries the dev_make_wifi_connected text; the main
        // screen must still open afterwards.
        assertEquals(splash.getString(R.string.dev_make_wifi_connected), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.openMain(splash) != null);
    }

    @Test
    public void editMusicServicesListsTheMenusServicesAndTicksThemInAndOut() throws Exception {
        SpeakerStandIn speaker = AppHarness.startSpeakers("Hall").get(0);
        // The sources are saved before the main screen opens, so the menu and the service list are
        // built from them.
        AppHarness.saveSources(16, 17);
        MusicContentPagersActivity main = AppHarness.openWithSpeaker("Hall");
        String tuneIn = main.getString(R.string.title_tune);
        AppHarness.openMenuEntry(main, main.getString(R.string.edit_music_service));
        AddMoreServicesActivity services = Robolectric.buildActivity(AddMoreServicesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView rows = AppHarness.findList(services.getWindow().getDecorView(), null);
        List<String> titles = new ArrayList<String>();
        for (View row : AppHarness.adapterRows(rows)) {
            titles.addAll(AppHarness.texts(row));
        }
        // The row texts are flattened into one list, so both the order and the exact count of two
        // titles are checked.
        assertEquals(Arrays.asList(tuneIn, main.getString(R.string.title_iheart)), titles);

        // Clicking row 0, the TuneIn title, unticks it; the loop polls up to 50 times for the menu
        // to drop that entry.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        for (int i = 0; i < 50 && menuShows(main, tuneIn); i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(menuShows(main, tuneIn));
        // A second click on the same row ticks it back in, and the loop waits for the menu to show
        // it again.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        for (int i = 0; i < 50 && !menuShows(main, tuneIn); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(menuShows(main, tuneIn));
        speaker.stop();
    }

    /**
     * Returns true when any row from the main menu list's adapter has a text containing title, and
     * false for an empty menu.
     */
    static boolean menuShows(MusicContentPagersActivity main, String title) {
        for (View entry : AppHarness.adapterRows(AppHarness.menuList(main))) {
            if (AppHarness.texts(entry).contains(title)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first ViewPager found; a view that is not a ViewGroup
     * ends the loop at once, and null means none was found.
     */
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
