/*
 * Click handler for a whole TF card row. When clicked, it passes its fixed row position and the
 * adapter's track list, read at click time through getItems, to the adapter's select listener. If
 * no select listener is set, the click is ignored.
 */
package com.galsaza.b.tfcard;

import android.view.View;

final class ItemClickListener
  implements View.OnClickListener
{
  final TfCardListAdapter adapter;
  final int position;
  
  ItemClickListener(TfCardListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (adapter.selectListener != null) {
      adapter.selectListener.onItemSelected(position, adapter.getItems());
    }
  }
}
