package com.galsaza.view.pagesmsccontent;

/**
 * The Qobuz account of the active speaker, asked for by the menu. The Qobuz sign-in and home pages
 * are not in the app yet (their area's issue), so the answer only ends the wait.
 */
final class QobuzAccountCallback extends UnbuiltAreaCallback
{
    QobuzAccountCallback(MenuFragment fragment, int index)
    {
        super(fragment);
    }
}
