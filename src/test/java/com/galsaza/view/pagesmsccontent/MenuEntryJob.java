package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.model.source.SourceItem;
import com.galsaza.service.DeviceService;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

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
        prepare(speaker);
        List<SourceItem> items = new ArrayList<SourceItem>();
        for (int key : sources()) {
            SourceItem source = new SourceItem();
            source.key = key;
            source.visible = true;
            source.open = true;
            items.add(source);
        }
        WAApplication.instance.dataModel.saveUserSources(items);
        main = AppHarness.openMain(AppHarness.launch());
        ListView devices = (ListView) find(main.getWindow().getDecorView(), SortViewAdapter.class);
        for (int i = 0; i < 100 && !AppHarness.texts(devices).contains("Loft"); i++) {
            AppHarness.waitFor(100);
        }
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (AppHarness.texts(devices.getChildAt(i)).contains("Loft")) {
                devices.getChildAt(i).findViewById(R.id.vsong_album).performClick();
                break;
            }
        }
        for (int i = 0; i < 100 && !(WAApplication.instance.getActiveCallback() instanceof DeviceService); i++) {
            AppHarness.waitFor(100);
        }
    }

    @After
    public void stop() {
        speaker.stop();
    }

    /** Taps the menu's entry that shows title. */
    protected void tapEntry(String title) throws Exception {
        ListView menu = null;
        for (int i = 0; i < 300 && (menu = menuWith(title)) == null; i++) {
            AppHarness.waitFor(100);
        }
        for (int i = 0; i < menu.getCount(); i++) {
            if (AppHarness.texts(menu.getAdapter().getView(i, null, menu)).contains(title)) {
                menu.performItemClick(null, i, i);
            }
        }
        AppHarness.waitFor(300);
    }

    /** Taps the menu's entry that shows title; the page it opens. */
    protected Fragment openEntry(String title, Class<?> page) throws Exception {
        Fragment before = top();
        tapEntry(title);
        for (int i = 0; i < 100 && top() == before; i++) {
            AppHarness.waitFor(100);
        }
        return waitForTop(page);
    }

    protected Fragment waitForTop(Class<?> page) throws Exception {
        for (int i = 0; i < 100 && !page.isInstance(top()); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(String.valueOf(top()), page.isInstance(top()));
        return top();
    }

    /** The page shown in the content container. */
    protected Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
    }

    ListView menuWith(String name) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            View list = page.getView() == null ? null : find(page.getView(), null);
            if (list instanceof ListView) {
                ListView menu = (ListView) list;
                for (int i = 0; i < menu.getCount(); i++) {
                    if (AppHarness.texts(menu.getAdapter().getView(i, null, menu)).contains(name)) {
                        return menu;
                    }
                }
            }
        }
        return null;
    }

    /** The first list view under view whose adapter is of that type (any adapter when null). */
    static View find(View view, Class<?> adapter) {
        if (view instanceof ListView && (adapter == null ? ((ListView) view).getAdapter() != null
                : adapter.isInstance(((ListView) view).getAdapter()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
