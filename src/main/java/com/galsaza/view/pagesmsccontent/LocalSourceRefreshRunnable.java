/*
 * Built with the local sources the speaker now uses. run notifies the local music pages only when
 * USB or TF is among them, then redraws the menu.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.menu.MenuManager;

/**
 * Runs a moment after the menu switched the speaker to its USB disk or TF card: the pages that
 * show the speaker's local music reload (TYPE_LOC_MUSIC_BARS) and the menu marks the new source.
 */
final class LocalSourceRefreshRunnable implements Runnable
{
    final MenuFragment fragment;
    final boolean usbDisk;
    final boolean tfCard;

    LocalSourceRefreshRunnable(MenuFragment fragment, boolean usbDisk, boolean tfCard)
    {
        this.fragment = fragment;
        this.usbDisk = usbDisk;
        this.tfCard = tfCard;
    }

    @Override
    public final void run()
    {
        if (usbDisk || tfCard)
        {
            MenuManager.getInstance().notifyLocMusicBars();
        }
        // The adapter is null until the menu list exists; notifyDataSetChanged redraws the rows so
        // the source mark moves.
        if (fragment.menuAdapter != null)
        {
            fragment.menuAdapter.notifyDataSetChanged();
        }
    }
}
