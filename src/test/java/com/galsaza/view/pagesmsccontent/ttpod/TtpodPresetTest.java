/*
 * Checks that saving a chart to a preset key reaches the speaker under the chart's name.
 * AppHarness.emptyPresetKeys clears the speaker's keys first, so the final match cannot hit an
 * older entry. The test opens New Songs, clicks every vpreset view found among the chart page's
 * rows, and picks a key with AppHarness.pickPresetKey(1).
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.view.pagesmsccontent.ttpod2.TabEntranceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A preset: a chart's preset button keeps the chart's songs on the preset key picked in
 * the presets popup; the speaker names the key after the chart, as a TTPod list.
 */
@RunWith(RobolectricTestRunner.class)
public class TtpodPresetTest extends TtpodJob {
    @Test
    public void chartKeptOnThePickedPresetKey() throws Exception {
        AppHarness.emptyPresetKeys(speaker);
        openTtpod();
        Fragment entrance = waitForTop(TabEntranceFragment.class);
        ListView charts = filled(entrance.getView(), R.id.vlist, 1);
        charts.performItemClick(null, position(charts, "New Songs"), 0);
        Fragment chart = waitForTop(TtpodFragment.class);
        ListView songs = filled(chart.getView(), R.id.vlist, 3);

        // The preset button lives in one of the list's rows rather than at a fixed position, so
        // every row is searched for it.
        for (android.view.View row : AppHarness.adapterRows(songs)) {
            if (row.findViewById(R.id.vpreset) != null) {
                row.findViewById(R.id.vpreset).performClick();
            }
        }
        AppHarness.pickPresetKey(1);

        String keyList = AppHarness.presetKeys(speaker, "name=\"New Songs_#~");
        // The match needs the key at index 2, with a name of New Songs_#~ followed by at least one
        // more character, and a TTPod source attribute; a key written anywhere else fails.
        assertTrue(keyList, keyList.matches(".*<Key index=\"2\" name=\"New Songs_#~[^\"]+\"[^>]* source=\"TTPod\".*"));
    }
}
