/*
 * Reacts to message 1 by either leaving the login page or loading the sign-in page in the
 * fragment's WebView. Without linkData it opens AlexaLoginFailedFragment with device, token and
 * profile all null, so that fragment shows its timeout state at once.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class AuthUrlHandler extends Handler {
    final AmazonLoginFragment fragment;
    
    AuthUrlHandler(AmazonLoginFragment frag){
        this.fragment = frag;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (this.fragment.linkData == null) {
                WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
                AlexaLoginFailedFragment af = new AlexaLoginFailedFragment();
                af.setDevice(null);
                af.setToken(null);
                af.profile = null;
                af.setLoginCompleted(this.fragment.getInEasyLink());
                // In the easy-link flow the activity must be a LinkDeviceAddActivity for this
                // cast; otherwise the page replaces the content of vfrag.
                if (this.fragment.getInEasyLink()) {
                    ((LinkDeviceAddActivity) this.fragment.getActivity()).showPage(af, true);
                } else {
                    FragmentNavigator.replace(this.fragment.getActivity(), R.id.vfrag, af, false);
                }
            } else {

                // The request carries client_id, the scope, percent-encoded scope data with
                // productId and deviceSerialNumber inserted as they are, response_type=code, and
                // the redirect address.
                String requestUrl = String.format("%s?client_id=%s", new Object[] { AlexaManager.signInUrl(), fragment.linkData.clientId });
                requestUrl = requestUrl + "&scope=alexa%3Aall&scope_data=%7B%22alexa%3Aall%22%3A%7B%22productID%22%3A%22";
                requestUrl = requestUrl + fragment.linkData.productId;
                requestUrl = requestUrl + "%22,%22productInstanceAttributes%22%3A%7B%22deviceSerialNumber%22%3A%22";
                requestUrl = requestUrl + fragment.linkData.deviceSerialNumber;
                requestUrl = requestUrl + "%22%7D%7D%7D&response_type=code&redirect_uri=";
                try {
                    // The stored redirectUri is decoded before it is appended; UTF-8 is a charset
                    // every Java runtime must support.
                    requestUrl = requestUrl + URLDecoder.decode(fragment.linkData.redirectUri, "UTF-8");
                } catch (UnsupportedEncodingException e) {

                    e.printStackTrace();
                }
                Log.i("AMAZON_Alexa", "url:  " + requestUrl);
                fragment.webView.loadUrl(requestUrl);
            }
        }
    }
}
