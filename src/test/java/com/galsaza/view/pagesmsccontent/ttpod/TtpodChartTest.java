/*
 * Checks a TTPod chart from the entrance list down to playback, using the songs and charts from
 * TtpodJob.catalogue. Each chart row previews its first three songs in vsong1 to vsong3, so the
 * second assertion reads those cells from the first chart row. The chart page's list begins with
 * header rows, which is why filled waits for more than three rows before the song names are read.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.ttpod2.TabEntranceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A chart: the TTPod entry opens the charts with their first songs; a chart lists its
 * songs, and a tapped song plays the chart on the speaker from it.
 */
@RunWith(RobolectricTestRunner.class)
public class TtpodChartTest extends TtpodJob {
    @Test
    public void chartListsItsSongsAndASongPlaysOnTheSpeaker() throws Exception {
        openTtpod();
        Fragment entrance = waitForTop(TabEntranceFragment.class);
        ListView charts = filled(entrance.getView(), R.id.vlist, 1);
        assertEquals(Arrays.asList("Hot Songs", "New Songs"), texts(charts, R.id.vtitle));
        // Hot Songs was added with song ids 3, 1, 2, so its preview must read Harbour Lights,
        // Moonlight Road, Rain Song in that order.
        assertEquals(Arrays.asList("Harbour Lights", "Moonlight Road", "Rain Song"),
                Arrays.asList(texts(charts, R.id.vsong1).get(0), texts(charts, R.id.vsong2).get(0), texts(charts, R.id.vsong3).get(0)));

        // Passing a null view still hands the position to the list's item listener; position
        // counts rows in the order AppHarness.adapterRows returns them.
        charts.performItemClick(null, position(charts, "Hot Songs"), 0);
        Fragment chart = waitForTop(TtpodFragment.class);
        ListView songs = filled(chart.getView(), R.id.vlist, 3);
        // The list's first row is the chart's banner with its play and preset buttons.
        assertEquals(Arrays.asList("Harbour Lights", "Moonlight Road", "Rain Song"), texts(songs, R.id.vsong_name));

        View row = row(songs, "Moonlight Road");
        row.performClick();
        // Moonlight Road is song 1 in the catalogue, so the speaker must be given STREAM +
        // "1.mp3".
        assertEquals(STREAM + "1.mp3", playing());
    }
}
