package com.galsaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.galsaza.OPURES.R;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.model.source.SourceItem;
import com.galsaza.service.DeviceManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.DeviceService;
import com.galsaza.service.SlaveManager;
import com.galsaza.view.pagesmsccontent.MenuFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.PlaceholderFragment;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.speaker.SpeakerStandIn;

/**
 * Runs the program as a phone would for the start command and the tests: speaker stand-ins on
 * 127.0.0.1 named in the setting speaker.hosts, the launcher activity through its delay to the
 * main screen, and the texts a user sees.
 */
public final class AppHarness {
    private static final String PLAY_QUEUE = "urn:schemas-upnp-org:service:PlayQueue:1";

    private AppHarness() {
    }

    /**
     * Starts one stand-in per name and points the app's discovery at them; the settings of the
     * outside catalogues (cover search, TTPod) point at the first one, so that nothing leaves
     * this machine.
     */
    public static List<SpeakerStandIn> startSpeakers(String... names) throws Exception {
        // The app's speaker lists outlive a test in this JVM: the speakers of the tests before go.
        DeviceManager2.getInstance().reset();
        DeviceManager.getInstance().clear();
        SlaveManager.getInstance().clear();
        List<SpeakerStandIn> speakers = new ArrayList<SpeakerStandIn>();
        StringBuilder hosts = new StringBuilder();
        for (String name : names) {
            SpeakerStandIn speaker = SpeakerStandIn.start(name);
            speakers.add(speaker);
            hosts.append(hosts.length() == 0 ? "" : ",").append(speaker.getHost());
        }
        System.setProperty("speaker.hosts", hosts.toString());
        System.setProperty("art.host", speakers.get(0).getHost());
        System.setProperty("ttpod.host", speakers.get(0).getHost());
        return speakers;
    }

    /** The manifest's launcher activity, created and shown. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Intent launch = WAApplication.instance.getPackageManager()
                .getLaunchIntentForPackage(WAApplication.instance.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Lets the launcher's delay run out and opens the activity it starts. */
    public static MusicContentPagersActivity openMain(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MusicContentPagersActivity.class, next).setup().get();
    }

    /** Saves the services of these source keys as the user's (shown, open): the menu offers their entries. */
    public static void saveSources(int... keys) {
        List<SourceItem> items = new ArrayList<SourceItem>();
        for (int key : keys) {
            SourceItem source = new SourceItem();
            source.key = key;
            source.visible = true;
            source.open = true;
            items.add(source);
        }
        WAApplication.instance.dataModel.saveUserSources(items);
    }

    /** The speaker's queue of that name (UPnP BrowseQueue), or "" where the speaker doesn't answer. */
    public static String queueContext(SpeakerStandIn speaker, String name) {
        try {
            return SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue", "urn:schemas-upnp-org:service:PlayQueue:1",
                    "BrowseQueue", java.util.Collections.singletonMap("QueueName", name)).get("QueueContext");
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /**
     * Starts the app, picks the speaker of that name on the main screen (each row that shows it: a
     * test before, in the same JVM, may have left a speaker of that name) and waits until the app
     * works with it.
     */
    public static MusicContentPagersActivity openWithSpeaker(String name) throws Exception {
        MusicContentPagersActivity main = openMain(launch());
        View device = null;
        for (int i = 0; i < 100 && (device = rowWithText(main.getWindow().getDecorView(), name)) == null; i++) {
            waitFor(100);
        }
        ListView devices = (ListView) device.getParent();
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (texts(devices.getChildAt(i)).contains(name)) {
                devices.getChildAt(i).findViewById(R.id.vsong_album).performClick();
            }
        }
        for (int i = 0; i < 100 && !(WAApplication.instance.getActiveCallback() instanceof DeviceService); i++) {
            waitFor(100);
        }
        awaitSwitch(main);
        return main;
    }

    /**
     * Picking another speaker resets the content page: once the play panel has settled, the app
     * puts a placeholder in the content container. Waits for it, as a user sees it, so that a page
     * opened next is not replaced.
     */
    public static void awaitSwitch(MusicContentPagersActivity main) throws Exception {
        for (int i = 0; i < 100 && MenuManager.getInstance().isSwitching() && !(top(main) instanceof PlaceholderFragment); i++) {
            waitFor(100);
        }
    }

    /** Gives the speaker stand-in three preset keys, all empty. */
    public static void emptyPresetKeys(SpeakerStandIn speaker) throws Exception {
        Map<String, String> keys = new HashMap<String, String>();
        keys.put("QueueContext", "<KeyList><Key index=\"1\" name=\"\"/><Key index=\"2\" name=\"\"/><Key index=\"3\" name=\"\"/></KeyList>");
        SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue", PLAY_QUEUE, "SetKeyMapping", keys);
    }

    /** Picks a row of the presets popup (the latest popup window), once it lists the keys. */
    public static void pickPresetKey(int row) throws Exception {
        PopupWindow popup = null;
        for (int i = 0; i < 100 && (popup = shadowOf(WAApplication.instance).getLatestPopupWindow()) == null; i++) {
            waitFor(100);
        }
        ListView presetList = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(1);
        for (int i = 0; i < 100 && presetList.getChildCount() < 3; i++) {
            waitFor(100);
        }
        presetList.performItemClick(presetList.getChildAt(row), row, row);
    }

    /** The speaker's preset key list (UPnP GetKeyMapping), once it holds part (or after ten seconds). */
    public static String presetKeys(SpeakerStandIn speaker, String part) throws Exception {
        String keyList = keyList(speaker);
        for (int i = 0; i < 100 && !keyList.contains(part); i++) {
            waitFor(100);
            keyList = keyList(speaker);
        }
        return keyList;
    }

    private static String keyList(SpeakerStandIn speaker) throws Exception {
        return SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue", PLAY_QUEUE,
                "GetKeyMapping", Collections.<String, String>emptyMap()).get("QueueContext");
    }

    /** The page shown in the main screen's content container. */
    public static Fragment top(MusicContentPagersActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.vfrag);
    }

    /** The page shown in the content container, once it is of that type. */
    public static Fragment waitForTop(MusicContentPagersActivity main, Class<?> page) throws Exception {
        for (int i = 0; i < 100 && !page.isInstance(top(main)); i++) {
            waitFor(100);
        }
        Assert.assertTrue(String.valueOf(top(main)), page.isInstance(top(main)));
        return top(main);
    }

    /** Opens the menu entry that shows title; the page it opens, once it is of that type. */
    public static Fragment openPage(MusicContentPagersActivity main, String title, Class<?> page) throws Exception {
        Fragment before = top(main);
        openMenuEntry(main, title);
        for (int i = 0; i < 100 && top(main) == before; i++) {
            waitFor(100);
        }
        return waitForTop(main, page);
    }

    /** Real time passes for the app's threads and the stand-ins while the main looper runs. */
    public static void waitFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** Opens the left menu's entry that shows title (a row of MenuFragment's list). */
    public static void openMenuEntry(MusicContentPagersActivity main, String title) throws Exception {
        ListView entries = menuList(main);
        for (int i = 0; i < 100; i++) {
            for (int row = 0; entries.getAdapter() != null && row < entries.getAdapter().getCount(); row++) {
                View entry = entries.getAdapter().getView(row, null, entries);
                if (texts(entry).contains(title)) {
                    entries.performItemClick(entry, row, 0);
                    waitFor(300);
                    return;
                }
            }
            waitFor(100);
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The left menu's list of entries. */
    public static ListView menuList(MusicContentPagersActivity main) {
        MenuFragment menu = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            menu = fragment instanceof MenuFragment ? (MenuFragment) fragment : menu;
        }
        return (ListView) menu.getView().findViewById(R.id.vlist);
    }

    /** The list row (a direct child of a ListView) under view that shows text, or null. */
    public static View rowWithText(View view, String text) {
        if (view.getParent() instanceof ListView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under view of that type whose text is text (any text for null), or null. */
    public static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null
                || view instanceof TextView && ((TextView) view).getText().toString().equals(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows of a list as its adapter makes them (rows out of sight included). */
    public static List<View> adapterRows(ListView list) {
        List<View> rows = new ArrayList<View>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The first ListView under view whose adapter is of the class given (any adapter for null). */
    public static ListView findList(View view, Class<?> adapter) {
        if (view instanceof ListView && (adapter == null || adapter.isInstance(((ListView) view).getAdapter()))) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The laid-out row (a child view) of a list that shows text. */
    public static View shownRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The texts of the visible text views under a view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
