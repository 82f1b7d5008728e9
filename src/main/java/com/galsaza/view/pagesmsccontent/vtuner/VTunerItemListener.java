/*
 * Satisfies the row and more-button interfaces of both adapters with two methods, so a click in
 * either list takes the same path: rows go to VTunerFragment.open, and more buttons go to
 * changeFavorite.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.vtuner.VTunerMoreListener;
import com.galsaza.vtuner.VTunerRowListener;
import com.galsaza.vtuner.VTunerSearchMoreListener;
import com.galsaza.vtuner.VTunerSearchRowListener;

/**
 * Rows and more buttons of the vTuner page's directory and search lists.
 */
final class VTunerItemListener implements VTunerRowListener, VTunerMoreListener, VTunerSearchRowListener,
        VTunerSearchMoreListener
{
    final VTunerFragment page;

    VTunerItemListener(VTunerFragment page)
    {
        this.page = page;
    }

    @Override
    public void onRowClick(VTunerItem item)
    {
        // open decides by the item's type, so this method passes on every row unfiltered.
        page.open(item);
    }

    @Override
    public void onMoreClick(VTunerItem item)
    {
        // changeFavorite acts only on stations and ignores other items.
        page.changeFavorite(item);
    }
}
