package com.galsaza.view.pagesmsccontent.albumdetail;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's Qingting FM entry opens. The Qingting FM area's own pages do not build yet; they
 * join here through that area's issue.
 */
public final class QingtingFragment extends EntryPageFragment
{
    @Override
    protected int getTitleRes()
    {
        return R.string.audioplayer_sourcemanage_001;
    }
}
