/*
 * Dialog button listener that tells its SslErrorHandler to continue the load that hit an SSL
 * error, whichever button index arrives.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class SslProceedListener implements DialogInterface.OnClickListener {
    final AuthWebViewClient client;
    final SslErrorHandler handler;
    
    SslProceedListener(AuthWebViewClient client, SslErrorHandler handler){
        this.client = client;
        this.handler = handler;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.handler.proceed();
    }
}
