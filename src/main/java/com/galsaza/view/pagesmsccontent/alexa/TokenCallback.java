/*
 * Receives the result of the token request. On success it logs, notifies the fragment through
 * onTokenSaved, requests garbage collection and posts LinkSuccessRunnable on the fragment's
 * handler. On failure it logs the status code and shows it to the user. It then retries or
 * switches to the timeout screen, depending on the fragment's failureCount.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class TokenCallback
  extends HttpCallback {
  final AlexaLoginFailedFragment owner;

  TokenCallback(AlexaLoginFailedFragment paramAlexaLoginFailedFragment) {
    this.owner = paramAlexaLoginFailedFragment;
  }
  
  @Override
  public final void onResult(String paramString) {
    Log.i("MUZO-UI", "setTokenCallback success");
    AlexaLoginFailedFragment.onTokenSaved(this.owner);
    System.gc();
    this.owner.handler.post(new LinkSuccessRunnable(this));
  }
  
  @Override
  public final void onFailure(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable) {
    super.onFailure(paramInt, paramArrayOfHeader, paramArrayOfByte, paramThrowable);
    Log.i("MUZO-UI", "setAmazonAccessToken failure " + paramInt);
    
    WAApplication.instance.showMessage(this.owner.getActivity(), "Code = " + paramInt);
    // Retry a limited number of times before showing the timeout state
    if (this.owner.failureCount < 3) {
      AlexaLoginFailedFragment.retryLogin(this.owner);
      return;
    }
    // The timeout UI runs through the activity's runOnUiThread, while the success path posts to
    // the fragment's handler.
    this.owner.getActivity().runOnUiThread(new TokenTimeoutRunnable(this));
  }
}
