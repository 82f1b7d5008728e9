/*
 * All timeout behaviour is inherited from AccountTimeoutRunnable; only the type differs.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Timeout of the Rhapsody account request of the menu.
 */
final class RhapsodyTimeoutRunnable extends AccountTimeoutRunnable
{
    RhapsodyTimeoutRunnable(MenuFragment fragment)
    {
        super(fragment);
    }
}
