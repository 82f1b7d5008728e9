/*
 * Receives the result of exchanging the authorisation code for tokens on behalf of
 * AlexaLoginFailedFragment, counting errors in the fragment's failureCount and choosing the next
 * screen state from it.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.util.Log;

import com.galsaza.action.alexa.TokenCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.alexa.AlexaAccount;

final class AlexaTokenCallback implements TokenCallback {
    final AlexaLoginFailedFragment fragment;
    
    AlexaTokenCallback(AlexaLoginFailedFragment frag){
        this.fragment = frag;
    }

    @Override
    public final void onError(final int code) {
        Log.i("MUZO-UI", "getAmazonTokenByCode onFailed");

        this.fragment.failureCount++;

        // Errors one and two call updateStatus for another attempt; only when the count reaches 3
        // are the code and ShowFailureRunnable shown.
        if (this.fragment.failureCount >= 3) {
            Log.i("MUZO-UI", "getAmazonTokenByCode onFailed " + code);
            WAApplication.instance.showMessage(this.fragment.getActivity(), "Code = " + code);

            this.fragment.getActivity().runOnUiThread(new ShowFailureRunnable(this));
        } else {
            this.fragment.updateStatus();
        }
    }

    @Override
    public final void onSuccess(final AlexaAccount token) {
        Log.i("MUZO-UI", "getAmazonTokenByCode onSuccess");
        // Only a token of type access_token is used; any other type leaves the screen unchanged.
        // The argument and fragment.token must both be non-null, as they are dereferenced before
        // any check.
        if (token.tokenType.equals("access_token")) {
            this.fragment.failureCount = 0;
            this.fragment.token.accessToken = token.accessToken;
            this.fragment.token.refreshToken = token.refreshToken;

            if (this.fragment.device == null || this.fragment.token == null || this.fragment.profile == null) {
                this.fragment.getActivity().runOnUiThread(new ShowTimeoutRunnable(this.fragment));
            } else if (this.fragment.handler != null) {
                this.fragment.getActivity().runOnUiThread(new LoginStartRunnable(this.fragment));
            }
        }
    }
}
