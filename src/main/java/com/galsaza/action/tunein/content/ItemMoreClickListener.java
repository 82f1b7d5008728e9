/*
 * Created by MediaItemAdapter.getView for each row it binds. The position is fixed when the row is
 * bound, but the adapter's selectCallback and items are read at click time, so the callback set
 * last and the current list are used; with no callback set, a tap does nothing.
 */
package com.galsaza.action.tunein.content;

import android.view.View;

/**
 * A station row's more button: hands the row's position and the list to the adapter's
 * ItemSelectCallback.
 */
final class ItemMoreClickListener implements View.OnClickListener
{
  final MediaItemAdapter adapter;
  final int position;

  ItemMoreClickListener(MediaItemAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    if (adapter.selectCallback != null)
      adapter.selectCallback.onItemSelected(position, adapter.items);
  }
}
