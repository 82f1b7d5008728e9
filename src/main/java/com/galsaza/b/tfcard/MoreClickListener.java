/*
 * Click handler that TfCardListAdapter attaches to a row's more button in view mode 0, holding the
 * adapter and the row position.
 */
package com.galsaza.b.tfcard;

import android.view.View;

final class MoreClickListener
  implements View.OnClickListener
{
  final TfCardListAdapter adapter;
  final int position;
  
  MoreClickListener(TfCardListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view) {}
}
