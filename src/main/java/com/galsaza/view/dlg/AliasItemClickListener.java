/*
 * Row click handler for the alias list: records the tapped alias on the dialog, makes its row the
 * single selection and redraws the list.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class AliasItemClickListener implements View.OnClickListener {
    final String alias;
    final int position;
    final AliasListAdapter adapter;

    AliasItemClickListener(AliasListAdapter aliasadapter, String s, int i) {
        adapter = aliasadapter;
        alias = s;
        position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.dialog.selectedAlias = alias;
        AliasListAdapter.setSelectedPosition(adapter, position);

        adapter.notifyDataSetChanged();
        // Message what 0 goes to the dialog's handler only after the options and the list are
        // updated.
        adapter.dialog.handler.sendEmptyMessage(0);
    }
}
