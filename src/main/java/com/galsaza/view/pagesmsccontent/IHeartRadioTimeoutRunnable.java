/*
 * Adds nothing to AccountTimeoutRunnable; its own type only names which request timed out.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Timeout of the iHeartRadio account request of the menu.
 */
final class IHeartRadioTimeoutRunnable extends AccountTimeoutRunnable
{
    IHeartRadioTimeoutRunnable(MenuFragment fragment)
    {
        super(fragment);
    }
}
