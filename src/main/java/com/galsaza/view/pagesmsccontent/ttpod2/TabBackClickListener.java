/*
 * Pops the back stack of the hosting activity's support fragment manager on each click of the
 * entrance page's back button.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.view.View;

/**
 * Back on the entrance page: returns to the page it was opened from.
 */
final class TabBackClickListener implements View.OnClickListener
{
    final TabEntranceFragment fragment;

    TabBackClickListener( TabEntranceFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick( View view )
    {
        // This is skipped when the fragment is detached and getActivity returns null.
        if ( fragment.getActivity() != null )
        {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
