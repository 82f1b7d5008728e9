/*
 * Adds a station to the speaker's vTuner favourites through its row's vmore control, and checks
 * that the service now holds the station id for the active device. It then removes the station
 * from the My Favorites page and checks that both the shown list and the stored set are empty.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * From the menu entry: a station's more button keeps it in the speaker's vTuner
 * favourites, which list it; there, the more button removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VTunerFavoritesTest extends VTunerHarness {
    @Test
    public void stationKeptInTheFavoritesAndRemoved() throws Exception {
        ListView jazz = open(openVTuner(), "Jazz", 1);
        row(jazz, "Jazz One").findViewById(R.id.vmore).performClick();
        // getFavorites is keyed by the active device's mac, so the same key serves every check
        // below.
        String mac = WAApplication.instance.activeDevice.mac;
        for (int i = 0; i < 100 && vTuner.getFavorites(mac).isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        // 101 is the id VTunerHarness gives Jazz One.
        assertEquals(Collections.singleton("101"), vTuner.getFavorites(mac));

        // The top page is opened again, and My Favorites is awaited for one row, the station just
        // added.
        ListView favorites = open(openVTuner(), "My Favorites", 1);
        assertEquals(Arrays.asList("Jazz One"), AppHarness.texts(favorites));
        row(favorites, "Jazz One").findViewById(R.id.vmore).performClick();
        // The same list object is polled, so the removal must empty the shown page in place rather
        // than open a new one.
        for (int i = 0; i < 100 && AppHarness.texts(favorites).size() > 0; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Arrays.asList(), AppHarness.texts(favorites));
        // The stored set is checked as well, so a list that only hid the row would not pass.
        assertEquals(Collections.emptySet(), vTuner.getFavorites(mac));
    }
}
