/*
 * Makes two checks in one run. Tea Talk, whose single program fits in one page, is pulled and must
 * keep its one row with the empty view hidden. Then the server is stopped, and Night Stories,
 * opened fresh, must show its empty view with no rows.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The album page's loading rules: once every track of the album is listed, a pull asks for no
 * further page (an empty page would show the empty view); when the server can't be reached, the
 * page shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class QingtingRulesTest extends QingtingHarness {
    @Test
    public void fullAlbumAsksNoMoreAndUnreachableServerShowsEmptyPage() throws Exception {
        AddFragment first = openQingting();
        // Holds the album pages already seen, so that last can tell a newly opened album page from
        // an earlier one.
        List<Fragment> before = new ArrayList<Fragment>();
        tap(first.getListAdapter(), "Tea Talk");
        AlbumInfoFragment tea = last(AlbumInfoFragment.class, before);
        waitForRows(tea.getListAdapter(), 1);
        new PagedPullRefreshListener(tea).b(tea.refreshView);
        // A fixed one-second wait, since nothing should change and there is nothing to poll for;
        // the list is then checked as unchanged.
        AppHarness.waitFor(1000);
        assertEquals(Arrays.asList("Green Tea"), titles(tea.getListAdapter()));
        assertEquals(View.GONE, tea.getView().findViewById(R.id.emtpy_layout).getVisibility());

        // The server is stopped before the tap, so the new page's first request cannot reach it.
        qingting.stop();
        // Tea Talk's page stays attached, so it is added to before and skipped by last.
        before.add(tea);
        tap(first.getListAdapter(), "Night Stories");
        AlbumInfoFragment stories = last(AlbumInfoFragment.class, before);
        View empty = stories.getView().findViewById(R.id.emtpy_layout);
        // Polls for up to about ten seconds for the empty view to become visible.
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            AppHarness.waitFor(100);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, stories.getListAdapter().getCount());
    }
}
