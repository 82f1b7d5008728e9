package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's TTPod entry opens. The TTPod area's own pages do not build yet; they
 * join here through that area's issue.
 */
public final class TTPodFragment extends EntryPageFragment
{
    @Override
    protected int getTitleRes()
    {
        return R.string.title_ttpod;
    }
}
