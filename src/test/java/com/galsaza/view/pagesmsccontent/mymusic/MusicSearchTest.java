/*
 * Puts three songs on the phone, two of whose titles hold the search word in a different case. The
 * test opens the music page's search row and searches twice on the same page. The first search
 * must list exactly the two matching titles and hide the hint. The second, with a word that no
 * title holds, must empty the list and show the hint, so each search replaces the previous
 * results.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import standin.speaker.SpeakerStandIn;

/**
 * From "My music": a search of the phone's music lists the songs whose title holds the
 * word and nothing else, and a word that no title holds shows the empty hint.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicSearchTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void searchListsMatchingSongsOrTheEmptyHint() throws Exception {
        speakers = AppHarness.startSpeakers("Study");
        Robolectric.setupContentProvider(PhoneMusicProvider.class, "media");
        // All three songs share one empty temporary file; only their titles matter.
        String path = File.createTempFile("song", ".mp3").getPath();
        PhoneMusicProvider.add(1, "Harbour Lights", "Mara", "Coast", path);
        PhoneMusicProvider.add(2, "Mountain Air", "Mara", "Coast", path);
        PhoneMusicProvider.add(3, "Old Harbour", "Ives", "Piers", path);
        MusicContentPagersActivity main = MyMusicTest.openMusic("Study");
        MyMusicTest.clickRow(main, R.id.vlist, WAApplication.instance.getString(R.string.title_search));

        // Lower-case "harbour" must match "Harbour Lights" and "Old Harbour" but not "Mountain
        // Air", so the match has to ignore case.
        search(main, "harbour");
        assertEquals("[Harbour Lights, Old Harbour]", listed(main).toString());
        // The hint must be INVISIBLE, not GONE, while there are results.
        assertEquals(View.INVISIBLE, page(main).getView().findViewById(R.id.vemptyHint).getVisibility());

        search(main, "Tides");
        assertEquals("[]", listed(main).toString());
        assertEquals(View.VISIBLE, page(main).getView().findViewById(R.id.vemptyHint).getVisibility());
    }

    /**
     * Looks up the fragment in the content container afresh on each call, so the page shown after
     * a navigation is found.
     */
    static Fragment page(MusicContentPagersActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
    }

    /** Opens the page's search box, types word and presses its search button. */
    static void search(MusicContentPagersActivity main, String word) throws Exception {
        page(main).getView().findViewById(R.id.vsearch_box).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's views are reached by position, not by id. The code takes the first child of
        // the content frame, then that view's first child, whose child 0 is the text field and
        // child 1 the search button. A change to the dialog's layout moves these positions.
        ViewGroup bar = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        bar = (ViewGroup) bar.getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(word);
        bar.getChildAt(1).performClick();
        // A fixed 500 ms wait, not a poll, gives the search time to list its results.
        AppHarness.waitFor(500);
    }

    /** The song titles that the page's list shows. */
    static List<String> listed(MusicContentPagersActivity main) {
        ListView list = (ListView) page(main).getView().findViewById(R.id.content_view);
        List<String> titles = new java.util.ArrayList<String>();
        // Rows are built through the adapter, and only the three known titles are kept, so other
        // texts in a row are ignored. A title listed twice is counted twice.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (String text : AppHarness.texts(list.getAdapter().getView(i, null, list))) {
                if (text.equals("Harbour Lights") || text.equals("Mountain Air") || text.equals("Old Harbour")) {
                    titles.add(text);
                }
            }
        }
        return titles;
    }
}
