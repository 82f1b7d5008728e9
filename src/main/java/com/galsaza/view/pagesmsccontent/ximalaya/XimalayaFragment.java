package com.galsaza.view.pagesmsccontent.ximalaya;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's Ximalaya entry opens. The Ximalaya area's own pages do not build yet; they
 * join here through that area's issue.
 */
public final class XimalayaFragment extends EntryPageFragment
{
    @Override
    protected int getTitleRes()
    {
        return R.string.title_ximalaya;
    }
}
