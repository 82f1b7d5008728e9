/*
 * Touch listener that returns true for every event, so touches on the login fragment's root view
 * are consumed there and not passed on.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
  implements android.view.View.OnTouchListener
{
  final DoubanLoginFragment fragment;

  public final boolean onTouch(View view, MotionEvent motionevent)
  {
      return true;
  }

  ConsumeTouchListener(DoubanLoginFragment loginFragment)
  {
    this.fragment = loginFragment;
  }
}
