/*
 * Gives each menu-entry test a fixed setup order. One speaker is started, the subclass prepares
 * it, the subclass's source keys are saved, and only then is the app opened with that speaker
 * picked, so the menu is built from those sources and the speaker's state. The protected speaker
 * and main fields are shared with subclasses, and the helpers pass this test's activity to
 * AppHarness. pages filters the fragment manager's list by type and keeps only fragments that
 * currently have a view.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;

import com.galsaza.app.AppHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import standin.speaker.SpeakerStandIn;

/**
 * What the tests of a menu entry's service share: a speaker stand-in "Loft" prepared by the test,
 * the services that the user added (source keys), whose entries the menu shows, the app started with
 * the speaker picked, and the entry tapped. The app's singletons outlive a test, so each test class
 * holds one test (its own JVM).
 */
public abstract class MenuEntryJob {
    protected SpeakerStandIn speaker;
    protected MusicContentPagersActivity main;

    /** Sets the speaker up before the app starts (feature bits, accounts, channels). */
    protected abstract void prepare(SpeakerStandIn speaker) throws Exception;

    /** The source keys of the services that the menu shows. */
    protected abstract int[] sources();

    @Before
    public void start() throws Exception {
        speaker = AppHarness.startSpeakers("Loft").get(0);
        // Both prepare and saveSources must run before openWithSpeaker, because that call starts
        // the app against the state they set.
        prepare(speaker);
        AppHarness.saveSources(sources());
        main = AppHarness.openWithSpeaker("Loft");
    }

    @After
    public void stop() {
        speaker.stop();
    }

    /** Taps the menu's entry that shows title. */
    protected void tapEntry(String title) throws Exception {
        AppHarness.openMenuEntry(main, title);
    }

    /** Taps the menu's entry that shows title; the page it opens. */
    protected Fragment openEntry(String title, Class<?> page) throws Exception {
        return AppHarness.openPage(main, title, page);
    }

    /**
     * Passes this test's activity to AppHarness.waitForTop.
     */
    protected Fragment waitForTop(Class<?> page) throws Exception {
        return AppHarness.waitForTop(main, page);
    }

    /** The page shown in the content container. */
    protected Fragment top() {
        return AppHarness.top(main);
    }

    /** The shown pages of that type, oldest first. */
    protected List<Fragment> pages(Class<?> type) {
        List<Fragment> pages = new ArrayList<Fragment>();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is null, not yet created or already destroyed, are left out, so
            // only pages on screen are returned.
            if (type.isInstance(page) && page.getView() != null) {
                pages.add(page);
            }
        }
        return pages;
    }
}
