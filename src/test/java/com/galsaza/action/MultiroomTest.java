package com.galsaza.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.AppHarness;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.MusicContentPager;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import standin.speaker.SpeakerStandIn;

/**
 * On the device list a speaker is put in another's group with the group dialog, shows
 * under its master, gets its own volume through the master, and leaves the group again.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiroomTest {
    List<SpeakerStandIn> speakers;

    @After
    public void stopSpeakers() {
        for (SpeakerStandIn speaker : speakers) {
            speaker.stop();
        }
    }

    @Test
    public void speakerJoinsGetsItsVolumeAndLeaves() throws Exception {
        speakers = AppHarness.startSpeakers("Attic", "Pantry");
        SpeakerStandIn attic = speakers.get(0);
        SpeakerStandIn pantry = speakers.get(1);
        MusicContentPagersActivity main = AppHarness.openMain(AppHarness.launch());
        ListView list = AppHarness.findList(main.getWindow().getDecorView(), com.galsaza.adapter.SortViewAdapter.class);
        for (int i = 0; i < 100 && !(AppHarness.texts(list).contains("Attic") && AppHarness.texts(list).contains("Pantry")); i++) {
            AppHarness.waitFor(100);
        }

        // The user plays on Attic, then groups: Attic's group button, tick Pantry, confirm.
        rowOf(list, "Attic").findViewById(R.id.vsong_album).performClick();
        AppHarness.waitFor(300);
        toggleInGroupDialog(list, "Attic", "Pantry");
        for (int i = 0; i < 150 && !(slaveList(attic).contains(pantry.getUuid()) && roleOf(list, "Pantry").equals("slave")); i++) {
            AppHarness.waitFor(100);
        }
        assertTrue(slaveList(attic).contains(pantry.getUuid()));
        assertEquals("slave", roleOf(list, "Pantry"));
        assertEquals(rowIndex(list, "Attic") + 1, rowIndex(list, "Pantry"));
        // The wait for the group ends as the speakers report it.
        for (int i = 0; i < 100 && MusicContentPager.syncing; i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(MusicContentPager.syncing);

        // The slave's own volume bar reaches that speaker through its master.
        SeekBar bar = (SeekBar) rowOf(list, "Pantry").findViewById(R.id.vdevice_select_volseeker);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // While the bar is dragged, the speaker's volume reports are held back.
        for (DeviceItem item : ((SortViewAdapter) list.getAdapter()).items) {
            if ("Pantry".equals(item.name)) {
                assertFalse(item.playerStatus.volumeGate.isExpired());
            }
        }
        bar.setProgress(23);
        drag.onStopTrackingTouch(bar);
        for (int i = 0; i < 100 && pantry.getVolume() != 23; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(23, pantry.getVolume());
        assertTrue(attic.getReceived().contains("multiroom:SlaveVolume:" + pantry.getHost() + ":23"));
        assertFalse(attic.getVolume() == 23);

        // Ungroup: untick Pantry in Attic's group dialog.
        toggleInGroupDialog(list, "Attic", "Pantry");
        for (int i = 0; i < 150 && !(!slaveList(attic).contains(pantry.getUuid()) && roleOf(list, "Pantry").equals("master")); i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(slaveList(attic).contains(pantry.getUuid()));
        assertEquals("master", roleOf(list, "Pantry"));
        for (int i = 0; i < 100 && MusicContentPager.syncing; i++) {
            AppHarness.waitFor(100);
        }
        assertFalse(MusicContentPager.syncing);
    }

    /** Opens the group dialog of the master's row, taps the other speaker's entry and confirms. */
    static void toggleInGroupDialog(ListView list, String master, String other) throws Exception {
        rowOf(list, master).findViewById(R.id.vmore).performClick();
        AppHarness.waitFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ListView choices = (ListView) dialog.findViewById(R.id.list_view);
        choices.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 480, 800);
        rowOf(choices, other).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppHarness.waitFor(300);
    }

    /** The speaker's answer to multiroom:getSlaveList, asked as the app asks it. */
    static String slaveList(SpeakerStandIn speaker) throws Exception {
        InputStream in = new URL("http://" + speaker.getHost() + "/httpapi.asp?command=multiroom:getSlaveList").openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    /** The role of the device list's entry with this name. */
    static String roleOf(ListView list, String name) {
        SortViewAdapter adapter = (SortViewAdapter) list.getAdapter();
        for (DeviceItem item : adapter.items) {
            if (name.equals(item.name)) {
                return item.role;
            }
        }
        return "";
    }

    static View rowOf(ListView list, String name) {
        return list.getChildAt(rowIndex(list, name));
    }

    static int rowIndex(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(name)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + name + " in " + AppHarness.texts(list));
    }
}
