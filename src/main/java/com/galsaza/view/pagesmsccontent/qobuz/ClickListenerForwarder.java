/*
 * Wraps a possibly null click listener, so a dialog's button can always be given one. With none, a
 * click reaches only this wrapper and does nothing.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

/**
 * The button listener of a one-button Qobuz dialog: hands the click on to the page's listener,
 * when it has one.
 */
final class ClickListenerForwarder implements View.OnClickListener
{
    final View.OnClickListener delegate;

    ClickListenerForwarder(View.OnClickListener listener)
    {
        delegate = listener;
    }

    @Override
    public void onClick(View view)
    {
        if (delegate != null)
        {
            delegate.onClick(view);
        }
    }
}
