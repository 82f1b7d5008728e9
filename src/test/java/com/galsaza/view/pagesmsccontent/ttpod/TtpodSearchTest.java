/*
 * Drives the voice search path without the UI. The test builds the map a spoken query would carry,
 * sets AppConfig.pwdToggle, and hands a TYPE_SEARCH_DOSSTINGBA_MUSICS ActionEvent straight to
 * every MenuFragment in the activity. The resulting SearchFragment's song list is found by its
 * adapter type, and only Spring Wind may appear in it.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import app.AppConfig;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;
import com.galsaza.view.pagesmsccontent.MenuFragment;
import com.galsaza.view.pagesmsccontent.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Search: a spoken "artist song" (the voice switch on) opens the song search, which lists
 * the songs that match every word and nothing else; a found song plays on the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class TtpodSearchTest extends TtpodJob {
    @Test
    public void spokenSearchListsOnlyMatchingSongsAndPlaysOne() throws Exception {
        Map<String, String> spoken = new HashMap<String, String>();
        spoken.put("artist", "Mei Chen");
        // The song word is padded with spaces and must still match; of the artist's two songs only
        // Spring Wind contains Wind, so Harbour Lights must be filtered out.
        spoken.put("songname", " Wind ");
        settled();
        AppConfig.pwdToggle = true;
        // pwdToggle is a static field, so the finally block resets it even when update throws, and
        // later tests in the same JVM do not see it set.
        try {
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (page instanceof MenuFragment) {
                    ((MenuFragment) page).update(AlarmConfigStore.getInstance(),
                            new ActionEvent(ActionEventType.TYPE_SEARCH_DOSSTINGBA_MUSICS, spoken));
                }
            }
            // The fixed wait gives the event time to open the search page before waitForTop looks
            // for it.
            AppHarness.waitFor(300);
        } finally {
            AppConfig.pwdToggle = false;
        }
        Fragment search = waitForTop(SearchFragment.class);
        ListView songs = AppHarness.findList(search.getView(), com.galsaza.adapter.SearchSongAdapter.class);
        // This list has no header rows to skip, so a single result row ends the wait.
        for (int i = 0; i < 100 && songs.getAdapter().getCount() == 0; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList("Spring Wind"), texts(songs, R.id.vsong_name));

        row(songs, "Spring Wind").performClick();
        assertEquals(STREAM + "4.mp3", playing());
    }
}
