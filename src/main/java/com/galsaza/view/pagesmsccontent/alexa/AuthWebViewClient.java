/*
 * Follows page loads in the sign-in WebView to switch AmazonLoginFragment's loading state. After
 * each finished page it sends the page's HTML back to the app through JavaScript. The fragment's
 * requested and loading flags carry state between these callbacks.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AuthWebViewClient extends WebViewClient {
    final AmazonLoginFragment fragment;
    
    AuthWebViewClient(AmazonLoginFragment frag){
        this.fragment = frag;
    }
    
    @Override
    public final void onPageFinished(final WebView view, final String url) {
        if (this.fragment.loading) {
            AmazonLoginFragment.setLoadingState(this.fragment, false);
        }
        // Calls showSource on the object the page sees as window.local_obj with the inner HTML of
        // the html element; SourceJsBridge provides a method of that name.
        view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The first page start turns the loading state on; later starts only set loading, so
        // onPageFinished knows to turn it off.
        if (!this.fragment.requested) {
            this.fragment.requested = true;
            AmazonLoginFragment.setLoadingState(this.fragment, true);
        } else {
            this.fragment.loading = true;
        }
    }

    @Override
    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.i("AMAZON_Alexa", "777777:");
        AmazonLoginFragment.setLoadingState(this.fragment, false);
    }

    @Override
    public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // Passes the error to WebViewClient's default, which cancels the load.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Every navigation loads in this same WebView; returning true tells the WebView not to
        // handle the URL itself.
        view.loadUrl(url);
        this.fragment.loading = false;
        return true;
    }
}
