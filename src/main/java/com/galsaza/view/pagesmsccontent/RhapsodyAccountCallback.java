package com.galsaza.view.pagesmsccontent;

/**
 * The Rhapsody account of the active speaker, asked for by the menu. The Rhapsody pages are not in
 * the app yet (their area's issue), so the answer only ends the wait.
 */
final class RhapsodyAccountCallback extends UnbuiltAreaCallback
{
    RhapsodyAccountCallback(MenuFragment fragment, int index)
    {
        super(fragment);
    }
}
