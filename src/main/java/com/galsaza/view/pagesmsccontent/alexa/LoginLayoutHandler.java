/*
 * Shows AlexaLoginSuccessFragment's finger image whenever any message is handled; the message
 * contents are ignored, and nothing happens if the image is not set.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class LoginLayoutHandler extends Handler {
    final AlexaLoginSuccessFragment fragment;

    LoginLayoutHandler(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.fragment.fingerImage != null) {
            this.fragment.fingerImage.setVisibility(View.VISIBLE);
        }
    }
}
