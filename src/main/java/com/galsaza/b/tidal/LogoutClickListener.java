/*
 * Click handler for a category row's logout link; it calls onLogout on CategoryAdapter's current
 * listener when one is set.
 */
package com.galsaza.b.tidal;

import android.view.View;

final class LogoutClickListener
  implements View.OnClickListener
{
  final CategoryAdapter adapter;
  final int position;
  
  LogoutClickListener(CategoryAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (adapter.listener != null) {
      adapter.listener.onLogout();
    }
  }
}
