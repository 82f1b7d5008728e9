/*
 * Makes the Alexa app name in AlexaOptionFragment's learn-more text a green, non-underlined link.
 * Tapping it opens the Alexa app. If the app is missing, it posts OpenMarketRunnable on the
 * fragment's handler when the Play Store market activity is present.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class AppLinkSpan extends ClickableSpan {
  final AlexaOptionFragment fragment;

  AppLinkSpan(AlexaOptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View widget) {
    Intent intent = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
    if (intent != null) {
      this.fragment.startActivity(intent);
    } else if (AlexaOptionFragment.isMarketAppAvailable(WAApplication.instance.getBaseContext(), "com.android.vending") && this.fragment.handler != null) {
      this.fragment.handler.post(new OpenMarketRunnable(this.fragment));
    }
  }

  @Override
  public final void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(this.fragment.resources.getColor(R.color.song_title_green));
    ds.setUnderlineText(false);
  }
}
