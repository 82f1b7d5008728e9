package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's TuneIn entry opens. The TuneIn area's own pages do not build yet; they
 * join here through that area's issue.
 */
public final class TuneInFragment extends EntryPageFragment
{
    @Override
    protected int getTitleRes()
    {
        return R.string.title_tune;
    }
}
