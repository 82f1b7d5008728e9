/*
 * Dialog button listener that tells its SslErrorHandler to cancel the load that hit an SSL error,
 * whichever button index arrives.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslCancelListener implements DialogInterface.OnClickListener {
    final AuthWebViewClient client;
    final SslErrorHandler handler;
    
    SslCancelListener(AuthWebViewClient client, SslErrorHandler handler){
        this.client = client;
        this.handler = handler;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.handler.cancel();
    }
}
