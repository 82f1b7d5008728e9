package com.galsaza.view.pagesmsccontent.ttpod;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.ttpod2.TabEntranceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.teleal.cling.transport.SpeakerTransport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 23, a preset: a chart's preset button keeps the chart's songs on the preset key picked in
 * the presets popup; the speaker names the key after the chart, as a TTPod list.
 */
@RunWith(RobolectricTestRunner.class)
public class TtpodPresetTest extends TtpodJob {
    static final String PLAY_QUEUE = "urn:schemas-upnp-org:service:PlayQueue:1";

    @Test
    public void chartKeptOnThePickedPresetKey() throws Exception {
        Map<String, String> keys = new HashMap<String, String>();
        keys.put("QueueContext", "<KeyList><Key index=\"1\" name=\"\"/><Key index=\"2\" name=\"\"/><Key index=\"3\" name=\"\"/></KeyList>");
        SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue", PLAY_QUEUE, "SetKeyMapping", keys);
        openTtpod();
        Fragment entrance = waitForTop(TabEntranceFragment.class);
        ListView charts = filled(entrance.getView(), R.id.vlist, 1);
        charts.performItemClick(null, position(charts, "New Songs"), 0);
        Fragment chart = waitForTop(TtpodFragment.class);
        ListView songs = filled(chart.getView(), R.id.vlist, 3);

        for (android.view.View row : AppHarness.adapterRows(songs)) {
            if (row.findViewById(R.id.vpreset) != null) {
                row.findViewById(R.id.vpreset).performClick();
            }
        }
        PopupWindow popup = null;
        for (int i = 0; i < 100 && (popup = shadowOf(WAApplication.instance).getLatestPopupWindow()) == null; i++) {
            AppHarness.waitFor(100);
        }
        ListView presetList = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(1);
        for (int i = 0; i < 100 && presetList.getChildCount() < 3; i++) {
            AppHarness.waitFor(100);
        }
        presetList.performItemClick(presetList.getChildAt(1), 1, 1);

        String keyList = "";
        for (int i = 0; i < 100 && !keyList.contains("name=\"New Songs_#~"); i++) {
            AppHarness.waitFor(100);
            keyList = SpeakerTransport.invoke(speaker.getHost(), "/upnp/control/PlayQueue", PLAY_QUEUE,
                    "GetKeyMapping", Collections.<String, String>emptyMap()).get("QueueContext");
        }
        assertTrue(keyList, keyList.matches(".*<Key index=\"2\" name=\"New Songs_#~[^\"]+\"[^>]* source=\"TTPod\".*"));
    }
}
