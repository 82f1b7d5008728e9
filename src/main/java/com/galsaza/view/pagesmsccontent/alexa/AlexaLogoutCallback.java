/*
 * Handles the answer to the logout request started by LogoutDialogListener. Both outcomes log and
 * hide the loading dialog. On success it posts ShowLoginRunnable on the fragment's handler to move
 * to the ready page. On failure it shows the HTTP status code and leaves the logout page in place.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class AlexaLogoutCallback extends HttpCallback {
    final AlexaLogoutFragment fragment;
    
    AlexaLogoutCallback(AlexaLogoutFragment frag){
        this.fragment = frag;
    }

    @Override
    public final void onResponse(final String response) {
        super.onResponse(response);
        Log.i("MUZO-UI", "alexaLogOut success");
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new ShowLoginRunnable(this));
        }
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final byte[] body, final Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        Log.i("MUZO-UI", "alexaLogOut onFailure " + statusCode);
        WAApplication.instance.showMessage(this.fragment.getActivity(), "Code = " + statusCode);
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
    }
}
