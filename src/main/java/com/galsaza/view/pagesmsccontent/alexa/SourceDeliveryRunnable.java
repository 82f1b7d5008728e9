/*
 * Carries HTML from SourceJsBridge to AmazonLoginFragment.handleSource on the thread of the
 * handler it is posted to.
 */
package com.galsaza.view.pagesmsccontent.alexa;

final class SourceDeliveryRunnable implements Runnable {
    final SourceJsBridge bridge;
    final String source;
    
    SourceDeliveryRunnable(SourceJsBridge bridge, String source){
        this.bridge = bridge;
        this.source = source;
    }
    
    @Override
    public final void run() {
        AmazonLoginFragment.handleSource(this.bridge.fragment, source);
    }
}
