/*
 * Drives a TIDAL search through the UI and then checks the traffic the TIDAL server received. The
 * test signs in with signedIn(), taps the home page's vmore view to reach TidalSearchFragment, and
 * types a word into the search dialog. It presses the dialog's Search button and polls the
 * fragment's shared listView, first on the default tab and then on the radio_two tab. Finally,
 * every recorded request that carries countryCode= must name the same single country.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;


/**
 * TIDAL: search from the home page: the artists and the tracks tabs list what matches the word and
 * nothing else, from the catalogue of the country that the sign-in gave.
 */
@RunWith(RobolectricTestRunner.class)
public class TidalSearchTest extends TidalHarness {

    @Test
    public void searchFindsWhatMatchesAndNothingElse() throws Exception {
        TidalHomeFragment home = signedIn();
        home.getView().findViewById(R.id.vmore).performClick();
        com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment search =
                (com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment) waitForTop(
                        com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment.class);
        search.getView().findViewById(R.id.vsearch_box).performClick();
        // ShadowDialog.getLatestDialog returns the dialog most recently shown under Robolectric,
        // which is the search box the click just opened.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        ((EditText) AppHarness.find(box, EditText.class, null)).setText("harbour");
        // The Search button is found by its label rather than an id: every non-editable TextView
        // whose text equals the Search string is clicked, so an EditText holding that word is
        // skipped.
        for (View view : all(box)) {
            if (view instanceof TextView && !(view instanceof EditText)
                    && ((TextView) view).getText().toString().equals(main.getString(R.string.Search))) {
                view.performClick();
            }
        }
        ListView results = search.listView;
        // Results arrive asynchronously, so this polls up to 100 times at 100 ms (about ten
        // seconds) until a row shows a vtitle1 text; a slow answer then fails as a wrong list
        // instead of hanging.
        for (int i = 0; i < 100 && titles(results, R.id.vtitle1).isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.singletonList("The Harbour Band"), titles(results, R.id.vtitle1));

        ((android.widget.RadioButton) search.getView().findViewById(R.id.radio_two)).setChecked(true);
        // Checking radio_two switches the same ListView to the second tab, whose rows carry their
        // title in vtitle21 instead of vtitle1.
        for (int i = 0; i < 100 && titles(results, R.id.vtitle21).isEmpty(); i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(Collections.singletonList("Harbour Lights"), titles(results, R.id.vtitle21));

        // The sign-in answered GB for the account: each request asks for that country's catalogue.
        Set<String> countries = new HashSet<String>();
        for (String request : tidal.getReceived()) {
            if (request.contains("countryCode=")) {
                // The regex keeps only the capital letters after countryCode=; for example,
                // ...?query=harbour&countryCode=GB&limit=10 yields GB. Because the codes go into a
                // set, one request with a different country makes the assertion fail.
                countries.add(request.replaceAll(".*countryCode=([A-Z]*).*", "$1"));
            }
        }
        assertEquals(Collections.singleton("GB"), countries);
    }
}
