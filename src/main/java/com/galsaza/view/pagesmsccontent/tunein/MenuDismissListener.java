/*
 * Popup dismiss listener for TuneInSearchFragment. On dismiss it only calls getActivity and
 * discards the result, so dismissing changes no state.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.widget.PopupWindow;

final class MenuDismissListener
  implements PopupWindow.OnDismissListener
{
  final TuneInSearchFragment owner;

  MenuDismissListener(TuneInSearchFragment paramTuneInSearchFragment)
  {
    this.owner = paramTuneInSearchFragment;
  }

  @Override
  public final void onDismiss()
  {
    owner.getActivity();
  }
}
