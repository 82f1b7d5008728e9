/*
 * Base for the TIDAL tests. Before each test it starts a speaker named Study and gives it
 * accounts, then starts a TidalStandIn from the catalogue JSON resource. It points the app at that
 * service through the tidal.host system property and opens the main screen with the speaker; after
 * the test, both are stopped and the property is cleared. The helpers replay user steps (menu
 * entry, sign-in, Genres, Jazz, album) and read what the screen shows. Unlike the Rhapsody
 * helpers, filled and titles here read the ListView's child views on screen, not its adapter, so
 * rows out of sight are not read.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.Catalogues;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalTracksDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenreDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.tracks.GenresFragment;

import org.junit.After;
import org.junit.Before;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import standin.speaker.SpeakerStandIn;
import standin.tidal.TidalStandIn;

/**
 * What the TIDAL tests share: the speaker stand-in offering TIDAL, the TIDAL replacement
 * with the small catalogue of src/test/resources/tidal (setting tidal.host), the main screen with
 * the speaker picked, and the user's steps from the menu entry. One test a class, each class in a
 * JVM of its own, as the app keeps its state in statics.
 */
public abstract class TidalHarness {
    SpeakerStandIn speaker;
    TidalStandIn tidal;
    MusicContentPagersActivity main;

    @Before
    public void start() throws Exception {
        speaker = AppHarness.startSpeakers("Study").get(0);
        speaker.setStreams(1 << 18);
        Catalogues.accounts(speaker);
        // Using \\A, the start of input, as the delimiter makes next() return the whole catalogue
        // file as one string.
        tidal = TidalStandIn.start(new Scanner(getClass().getResourceAsStream("/tidal/catalogue.json"), "UTF-8").useDelimiter("\\A").next());
        // Set before openWithSpeaker, so the property is already in place when the main screen
        // opens.
        System.setProperty("tidal.host", tidal.getHost());
        AppHarness.saveSources(18);
        main = AppHarness.openWithSpeaker("Study");
    }

    @After
    public void stop() {
        speaker.stop();
        tidal.stop();
        // Clearing the property undoes start(), so none of this test's setup stays in the system
        // properties.
        System.clearProperty("tidal.host");
    }

    /**
     * Returns the view and every view below it, depth first, with each parent listed before its
     * children.
     */
    static List<View> all(View view) {
        List<View> views = new ArrayList<View>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    /** Signs in from the menu entry; the home page. */
    TidalHomeFragment signedIn() throws Exception {
        TidalLoginFragment login = openLogin();
        signIn(login, "secret");
        return (TidalHomeFragment) waitForTop(TidalHomeFragment.class);
    }

    /** Home, Genres, Jazz, then the album of that title. */
    TidalTracksDetailFragment openAlbum(String title) throws Exception {
        TidalHomeFragment home = signedIn();
        // Genres is clicked as position 4 of the home list, with the row found by its text passed
        // as the view.
        home.listView.performItemClick(row(home.listView, "Genres"), 4, 4);
        GenresFragment genres = (GenresFragment) waitForTop(GenresFragment.class);
        ListView sections = filled((ListView) genres.getView().findViewById(R.id.vlist));
        // The Genres page's first section row holds a grid of genres; its first cell leads to the
        // albums asserted below.
        GridView grid = (GridView) sections.getChildAt(0).findViewById(R.id.vgrid);
        grid.performItemClick(null, 0, 0);
        GenreDetailFragment genre = (GenreDetailFragment) waitForTop(GenreDetailFragment.class);
        ListView albums = filled(genre.listView);
        assertEquals(Arrays.asList("Blue Hour", "Quiet Rooms"), titles(albums, R.id.vtitle));
        View album = row(albums, title);
        // The position is the row's index among the list's visible children.
        albums.performItemClick(album, albums.indexOfChild(album), 0);
        return (TidalTracksDetailFragment) waitForTop(TidalTracksDetailFragment.class);
    }

    /** The menu entry: the speaker holds no account, so the entry page gives way to the sign-in. */
    TidalLoginFragment openLogin() throws Exception {
        openTidal();
        return (TidalLoginFragment) waitForTop(TidalLoginFragment.class);
    }

    void signIn(TidalLoginFragment login, String password) {
        ((EditText) login.getView().findViewById(R.id.veditname)).setText("alice");
        ((EditText) login.getView().findViewById(R.id.veditpwd)).setText(password);
        login.getView().findViewById(R.id.vconfirm).performClick();
    }

    /** Taps the menu's TIDAL entry; the page on top once the entry page has asked the speaker. */
    Fragment openTidal() throws Exception {
        String name = main.getString(R.string.sourcemanage_tidal_001);
        AppHarness.openMenuEntry(main, name);
        AppHarness.waitFor(1200);
        return top();
    }

    /** The speaker's login state for TIDAL ("1": it keeps an account). */
    String account() throws Exception {
        // Calls GetUserInfo on the speaker's PlayQueue service for the Tidal queue and returns
        // only the LoginStatus value.
        return SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue", "urn:schemas-upnp-org:service:PlayQueue:1",
                "GetUserInfo", Collections.singletonMap("QueueName", "Tidal")).get("LoginStatus");
    }

    /** The address the speaker plays, once it plays one of the replacement's. */
    String playing() throws Exception {
        String before = speaker.getPlayingUri();
        // String.valueOf turns a null address into the text "null", so a speaker that is playing
        // nothing yet still compares without error. The loop ends at the first change or after
        // about ten seconds.
        for (int i = 0; i < 100 && String.valueOf(speaker.getPlayingUri()).equals(String.valueOf(before)); i++) {
            AppHarness.waitFor(100);
        }
        return speaker.getPlayingUri();
    }

    Fragment waitForTop(Class<?> page) throws Exception {
        return AppHarness.waitForTop(main, page);
    }

    Fragment top() {
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // The last fragment the manager lists is taken as the page on top.
        return pages.get(pages.size() - 1);
    }

    static ListView filled(ListView list) throws Exception {
        // Waits until the list shows more child views than header views, that is, until at least
        // one data row is on screen.
        for (int i = 0; i < 100 && list.getChildCount() <= list.getHeaderViewsCount(); i++) {
            AppHarness.waitFor(100);
        }
        return list;
    }

    static List<String> titles(ListView list, int id) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Rows without that view, or where it is hidden or empty, are skipped, so the result
            // can be shorter than the number of rows shown.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
                titles.add(((TextView) view).getText().toString());
            }
        }
        return titles;
    }

    static View row(ListView list, String text) {
        return AppHarness.shownRow(list, text);
    }
}
