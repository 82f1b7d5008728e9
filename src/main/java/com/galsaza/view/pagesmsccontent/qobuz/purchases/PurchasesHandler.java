/*
 * Holds its purchases page but overrides nothing, so messages sent to it get the base Handler's
 * behaviour.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.os.Handler;

/**
 * The handler of the Qobuz purchases page, on the main thread.
 */
final class PurchasesHandler extends Handler
{
    final PurchasesFragment fragment;

    PurchasesHandler(PurchasesFragment fragment)
    {
        this.fragment = fragment;
    }
}
