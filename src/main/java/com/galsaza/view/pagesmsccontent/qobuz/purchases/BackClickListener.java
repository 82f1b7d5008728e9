/*
 * Gives the purchases page the shared back behaviour of BackStackPopListener, with nothing added.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.view.pagesmsccontent.qobuz.BackStackPopListener;

/**
 * The back button of the Qobuz purchases page.
 */
final class BackClickListener extends BackStackPopListener
{
    BackClickListener(PurchasesFragment fragment)
    {
        super(fragment);
    }
}
