/*
 * Created once per request with a flag that chooses the list. Both outcomes pass through onLoaded,
 * so a failure is drawn exactly like an empty answer.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.action.vtuner.VTunerListListener;
import com.galsaza.model.vtuner.VTunerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a vTuner list on its page (search results in the search list); a failure shows it empty.
 */
final class VTunerPageListener implements VTunerListListener
{
    final VTunerFragment page;
    final boolean results;

    VTunerPageListener(VTunerFragment page, boolean results)
    {
        this.page = page;
        this.results = results;
    }

    @Override
    public void onLoaded(List<VTunerItem> items)
    {
        // A page that is already detached from its activity drops a late answer instead of
        // touching its views.
        if (page.getActivity() != null)
        {
            page.show(items, results);
        }
    }

    @Override
    public void onFailed()
    {
        // An empty list clears the old entries; a failed top page still shows its favourites entry
        // on its own.
        onLoaded(new ArrayList<VTunerItem>());
    }
}
