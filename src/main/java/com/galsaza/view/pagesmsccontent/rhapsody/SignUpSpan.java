/*
 * Clickable sign-up text in the login form. A tap starts an ACTION_VIEW intent for a fixed web
 * address from the fragment. The text is drawn in the sign-up color with no underline.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.OPURES.R;

final class SignUpSpan extends ClickableSpan
{
  final RhapsodyLoginFragment fragment;

  SignUpSpan(RhapsodyLoginFragment paramRhapsodyLoginFragment)
  {
    this.fragment = paramRhapsodyLoginFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setAction("android.intent.action.VIEW");
    localIntent.setData(Uri.parse("https://order.rhapsody.com/checkout/rdp"));
    this.fragment.startActivity(localIntent);
  }

  @Override
  public final void updateDrawState(TextPaint paramTextPaint)
  {
    // super applies the default link style first, so the color and underline settings after it
    // take precedence.
    super.updateDrawState(paramTextPaint);
    paramTextPaint.setColor(this.fragment.resources.getColor(R.color.rhapsody_sign_up));
    paramTextPaint.setUnderlineText(false);
  }
}
