/*
 * Object the sign-in page calls from JavaScript; such calls arrive on a WebView background thread,
 * so showSource posts the HTML to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.webkit.JavascriptInterface;

final class SourceJsBridge {
    final AmazonLoginFragment fragment;
    
    SourceJsBridge(AmazonLoginFragment frag){
        this.fragment = frag;
    }
    
    @JavascriptInterface
    public final void showSource(final String html) {
        fragment.handler.post(new SourceDeliveryRunnable(this, html));
    }
}
