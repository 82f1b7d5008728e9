/*
 * Calls VTunerFragment.search on each click; search itself ignores a box that is empty after
 * trimming.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import android.view.View;

/**
 * The vTuner page's search button: searches the words in the search box.
 */
final class VTunerSearchClickListener implements View.OnClickListener
{
    final VTunerFragment page;

    VTunerSearchClickListener(VTunerFragment page)
    {
        this.page = page;
    }

    @Override
    public void onClick(View view)
    {
        page.search();
    }
}
