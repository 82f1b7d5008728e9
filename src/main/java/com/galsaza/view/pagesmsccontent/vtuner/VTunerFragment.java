package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's vTuner entry opens. The vTuner area's own pages do not build yet; they
 * join here through that area's issue.
 */
public final class VTunerFragment extends EntryPageFragment
{
    @Override
    protected int getTitleRes()
    {
        return R.string.vtuner;
    }
}
