/*
 * Handles the connect-state reply for DirectFailedFragment. On failure it shows the generic error
 * text. On success the response body, decoded with the platform default charset, becomes the error
 * code. Both paths return early once the fragment is no longer added, so nothing is written to a
 * detached page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;

final class FailedPageCallback extends HttpCallback
{
    final DirectFailedFragment fragment;

    FailedPageCallback(DirectFailedFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseBody, throwable);
        
        if (!fragment.isAdded())
        {
            return;
        }
        fragment.showErrorText("error");
    }

    public void onSuccess(int statusCode, Header headers[], byte responseBody[])
    {
        super.onSuccess(statusCode, headers, responseBody);

        Log.i("MUZO-UI", "onSuccess = " + new String(responseBody));

        if (!fragment.isAdded())
        {
            return;
        }
        // The whole body is passed as the code, so it must equal "PAIRFAIL" exactly, with no
        // whitespace, to get the password message.
        fragment.showErrorText(new String(responseBody));
    }
}
