/*
 * Relays a tap on an alias row's radio to AliasAdapter.selectItem, using the position captured
 * when the row was bound.
 */
package com.galsaza.adapter;

import android.view.View;

final class AliasClickListener implements View.OnClickListener {
    final int position;
    final AliasAdapter adapter;

    AliasClickListener(AliasAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectItem(position);
    }
}
