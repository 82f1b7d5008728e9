/*
 * All timeout behaviour is inherited from AccountTimeoutRunnable; only the type differs.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Timeout of the Qobuz account request of the menu.
 */
final class QobuzTimeoutRunnable extends AccountTimeoutRunnable
{
    QobuzTimeoutRunnable(MenuFragment fragment)
    {
        super(fragment);
    }
}
