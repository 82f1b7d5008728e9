/*
 * Handles the HTTP reply for the device's Alexa language by storing a display string in the
 * activity's emptyText field.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.http.HttpCallback;

final class AlexaLanguageCallback extends HttpCallback {
  final AboutDeviceActivity activity;

  AlexaLanguageCallback(AboutDeviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    super.onSuccess(result);

    // A null result leaves emptyText unchanged.
    if (result != null) {
      // An unmatched reply is kept as it is, and the three known locale codes are replaced by
      // localized strings, e.g. "en-GB" becomes alexa_language_2.
      activity.emptyText = result;

      if (result.equals("en-US")) {
        activity.emptyText = activity.getResources().getString(R.string.alexa_language_1);
      } else if (result.equals("en-GB")) {
        activity.emptyText = activity.getResources().getString(R.string.alexa_language_2);
      } else if (result.equals("de-DE")) {
        activity.emptyText = activity.getResources().getString(R.string.alexa_language_3);
      } else if (result.equals("unknown command")) {
        // An "unknown command" reply clears the text to empty.
        activity.emptyText = "";
      }
    }
  }

  @Override
  public void onFailure(Throwable error) {
    super.onFailure(error);
  }
}
