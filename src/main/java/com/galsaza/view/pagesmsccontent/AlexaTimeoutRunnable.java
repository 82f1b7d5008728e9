/*
 * Adds nothing to AccountTimeoutRunnable; creating one registers it as the pending menu timeout.
 */
package com.galsaza.view.pagesmsccontent;

/**
 * Timeout of the Amazon Alexa account request of the menu.
 */
final class AlexaTimeoutRunnable extends AccountTimeoutRunnable
{
    AlexaTimeoutRunnable(MenuFragment fragment)
    {
        super(fragment);
    }
}
