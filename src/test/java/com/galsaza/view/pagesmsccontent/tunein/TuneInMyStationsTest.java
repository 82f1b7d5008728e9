/*
 * Drives the TuneIn pages through the inherited TuneInHarness helpers. It opens Music, then Jazz,
 * and taps a station. It then waits on the play screen and toggles its favourite icon twice,
 * checking the my-stations list after each toggle. openMyStations reopens the TuneIn home every
 * time and taps its header row, so each check reads the newest my-stations page's list.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.pagesmsccenter.PlayControlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * From the menu entry: the playing station kept in my stations with the play screen's
 * favourite icon, listed there, and removed again with it.
 */
@RunWith(RobolectricTestRunner.class)
public class TuneInMyStationsTest extends TuneInHarness {
    @Test
    public void stationKeptInMyStationsAndRemoved() throws Exception {
        ListView jazz = open(open(openTuneIn(), "Music"), "Jazz");
        // performItemClick needs both the row view and its adapter position, so the row is looked
        // up twice; 0 is passed as the row id.
        jazz.performItemClick(row(jazz, "Blue Note Radio"), jazz.getPositionForView(row(jazz, "Blue Note Radio")), 0);
        // The play screen is found by its fragment tag; the cast fails if another kind of fragment
        // holds that tag.
        PlayControlFragment screen = (PlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
        View favourite = screen.getView().findViewById(R.id.vfavorite);
        // Both conditions must hold before the click. After 100 rounds of waitFor(100) the loop
        // simply ends without failing, and the click below happens anyway.
        for (int i = 0; i < 100 && !("Blue Note Radio".equals(WAApplication.instance.activeDevice.playerStatus.currentAlbum.title)
                && favourite.isEnabled()); i++) {
            AppHarness.waitFor(100);
        }
        favourite.performClick();
        ListView stations = openMyStations();
        assertEquals(Arrays.asList("Blue Note Radio"), AppHarness.texts(stations));

        // Tapped again, the icon asks, and the station leaves my stations.
        favourite.performClick();
        // The second click is expected to show an OkDialog; getLatestDialog returns the last
        // dialog Robolectric recorded, so the cast fails if something else was shown last.
        OkDialog ask = (OkDialog) ShadowDialog.getLatestDialog();
        // Confirms through the dialog's listener directly rather than by clicking a button.
        ask.listener.onConfirm(ask);
        assertEquals(Arrays.asList(), AppHarness.texts(openMyStations()));
    }


    /** From the menu's TuneIn entry, the home page's first row: my stations' list. */
    ListView openMyStations() throws Exception {
        ListView home = openTuneIn();
        // The header is a row of the ListView, so its position is asked of the list before the
        // click.
        View header = ((TuneInHomeFragment) last(pages(TuneInHomeFragment.class))).headerView;
        home.performItemClick(header, home.getPositionForView(header), 0);
        // On the second call a page from the first call may still be listed, so this loop can end
        // at once; the fixed wait below then gives the new page time to fill.
        for (int i = 0; i < 100 && pages(TuneInMyStationFragment.class).isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        AppHarness.waitFor(300);
        return (ListView) last(pages(TuneInMyStationFragment.class)).getView().findViewById(R.id.vlist);
    }

}
