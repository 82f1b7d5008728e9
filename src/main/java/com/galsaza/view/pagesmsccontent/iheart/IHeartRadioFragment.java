package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's iHeartRadio entry opens (directly, or after the speaker's account
 * answered). The iHeartRadio area's pages and its list (IHeartResultHandler's adapter and loading
 * state) do not build yet; they join here through that area's issue.
 */
public final class IHeartRadioFragment extends EntryPageFragment
{
    @Override
    protected int getTitleRes()
    {
        return R.string.title_iheart;
    }
}
