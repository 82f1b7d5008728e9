package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's TIDAL entry opens. launchedFromMenu tells the TIDAL pages that they were
 * reached from the menu. The TIDAL area's pages (TidalInitFragment, TidalHomeFragment) do not
 * build yet; they join here through that area's issue.
 */
public final class TidalFragment extends EntryPageFragment
{
    public static boolean launchedFromMenu = false;

    @Override
    protected int getTitleRes()
    {
        return R.string.sourcemanage_tidal_001;
    }
}
