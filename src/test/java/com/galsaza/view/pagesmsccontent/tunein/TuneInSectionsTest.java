/*
 * Adds a World category holding both a subcategory and a station to the TuneIn service object. It
 * then checks that World's page lists two section rows and that the Stations section opens to just
 * the station.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The rule that browsing rests on: a category that holds both categories and stations comes in
 * sections, and a section opens as a page of its own entries.
 */
@RunWith(RobolectricTestRunner.class)
public class TuneInSectionsTest extends TuneInHarness {
    @Test
    public void sectionOpensItsOwnEntries() throws Exception {
        // The empty parent id makes World a top-level row on the TuneIn home page, where open
        // finds it.
        tuneIn.addCategory("world", "", "World");
        // One child category plus one station is the smallest mix that gives World both sections.
        tuneIn.addCategory("europe", "world", "Europe");
        tuneIn.addStation("s300", "world", "Radio Mundo", "http://127.0.0.1:9/mundo.mp3");
        ListView world = open(openTuneIn(), "World");
        assertEquals(Arrays.asList("Categories", "Stations"), AppHarness.texts(world));
        assertEquals(Arrays.asList("Radio Mundo"), AppHarness.texts(open(world, "Stations")));
    }
}
