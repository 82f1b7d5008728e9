/*
 * Receives the profile request's result for AmazonLoginFragment: success stores the profile as
 * linkData, an error shows the code, and both then send a message to the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.os.Message;
import android.util.Log;

import com.galsaza.action.alexa.ProfileCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.alexa.AlexaConfig;

final class AlexaProfileCallback implements ProfileCallback {
    final AmazonLoginFragment fragment;
    
    AlexaProfileCallback(AmazonLoginFragment frag){
        this.fragment = frag;
    }

    @Override
    public final void onError(final int code) {
        Log.i("MUZO-UI", "getAlexaProfile onFailure " + code);
        WAApplication.instance.showMessage(this.fragment.getActivity(), "Code = " + code);
        // The same what value goes out either way; AuthUrlHandler acts on 1 and tells the cases
        // apart by whether linkData is null.
        Message msg = new Message();
        msg.what = 1;
        this.fragment.handler.sendMessage(msg);
    }

    @Override
    public final void onSuccess(final AlexaConfig profile) {
        Log.i("MUZO-UI", "getAlexaProfile success");
        this.fragment.linkData = profile;
        Message msg = new Message();
        msg.what = 1;
        this.fragment.handler.sendMessage(msg);
    }
}
