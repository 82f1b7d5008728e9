package com.galsaza.view.pagesmsccontent.qobuz;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.AppConfig;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Before;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.List;

import standin.qobuz.QobuzStandIn;
import standin.speaker.SpeakerStandIn;

/**
 * What the tests of job 16 (Qobuz) share: a speaker stand-in that offers Qobuz, the Qobuz API
 * stand-in (setting qobuz.host) with the user "listener", the app started with the speaker
 * picked, and the pages reached from the menu's Qobuz entry.
 */
public abstract class QobuzJob {
    SpeakerStandIn speaker;
    QobuzStandIn qobuz;
    MusicContentPagersActivity main;

    @Before
    public void start() throws Exception {
        speaker = AppHarness.startSpeakers("Loft").get(0);
        speaker.setStreams(1 << 27);
        qobuz = QobuzStandIn.start();
        qobuz.addUser("listener", "secret");
        System.setProperty("qobuz.host", qobuz.getHost());
        // The default build's source filters leave Qobuz out of the menu; a build that skips them,
        // with Qobuz among the user's saved services.
        AppConfig.skipSourceFilters = true;
        AppHarness.saveSources(27);
        main = AppHarness.openWithSpeaker("Loft");
    }

    @After
    public void stop() {
        speaker.stop();
        qobuz.stop();
        System.clearProperty("qobuz.host");
        AppConfig.skipSourceFilters = false;
    }

    /** Signs in from the menu entry; the home page. */
    QobuzHomeFragment signedIn() throws Exception {
        QobuzLoginFragment login = (QobuzLoginFragment) openQobuz(QobuzLoginFragment.class);
        signIn(login, "secret");
        return (QobuzHomeFragment) waitForTop(QobuzHomeFragment.class);
    }

    /** The speaker's queue of that name, once it plays it. */
    String queue(String name) throws Exception {
        String queue = "";
        for (int i = 0; i < 100 && !(queue.contains("index=") && !queue.contains("index=\"0\"")); i++) {
            AppHarness.waitFor(100);
            try {
                queue = SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue",
                        "urn:schemas-upnp-org:service:PlayQueue:1", "BrowseQueue",
                        java.util.Collections.singletonMap("QueueName", name)).get("QueueContext");
            } catch (java.io.IOException e) {
                queue = "";
            }
        }
        return queue;
    }

    /** Taps the menu's Qobuz entry; the page it opens. */
    Fragment openQobuz(Class<?> page) throws Exception {
        return AppHarness.openPage(main, main.getString(R.string.Qobuz), page);
    }

    void signIn(QobuzLoginFragment login, String password) {
        ((EditText) login.getView().findViewById(R.id.vname)).setText("listener");
        ((EditText) login.getView().findViewById(R.id.vpwd)).setText(password);
        login.getView().findViewById(R.id.vlogin).performClick();
    }

    Fragment waitForTop(Class<?> page) throws Exception {
        return AppHarness.waitForTop(main, page);
    }

    /** The page shown in the content container. */
    Fragment top() {
        return AppHarness.top(main);
    }

    /** A list of a page (the list inside a pull-to-refresh one), once its adapter holds rows. */
    static ListView filled(Fragment page, int id) throws Exception {
        View view = page.getView().findViewById(id);
        ListView list = (ListView) (view instanceof ListView ? view : view.findViewById(android.R.id.list));
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
            AppHarness.waitFor(100);
        }
        return list;
    }

    /** The row views of a list, as its adapter makes them (rows out of sight included). */
    static List<View> rows(ListView list) {
        return AppHarness.adapterRows(list);
    }

    /** The texts of the view id in each row of a list (rows where it is empty left out). */
    static List<String> titles(ListView list, int id) {
        List<String> titles = new java.util.ArrayList<String>();
        for (View row : rows(list)) {
            View view = row.findViewById(id);
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
                titles.add(((TextView) view).getText().toString());
            }
        }
        return titles;
    }

    static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    static View row(ListView list, String text) {
        for (View row : rows(list)) {
            if (AppHarness.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppHarness.texts(list));
    }

    /** The position of the row that shows text. */
    static int position(ListView list, String text) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (AppHarness.texts(rows.get(i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
