/*
 * Runnable for the end of the results: it calls showLoading with false, shows the no-more-results
 * message from the activity's resources, then clears the fragment's loading state through
 * resetLoading and finishLoading.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsTask2 implements Runnable
{
    final AlbumInfoFragment fragment;

    NoMoreResultsTask2(AlbumInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
        AlbumInfoFragment.resetLoading(fragment);
        fragment.finishLoading();
    }
}
