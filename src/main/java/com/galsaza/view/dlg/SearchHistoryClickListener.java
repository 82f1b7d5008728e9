package com.galsaza.view.dlg;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of a SearchDialog's history: searches for that entry again.
 */
final class SearchHistoryClickListener implements AdapterView.OnItemClickListener {
    final SearchDialog dialog;

    SearchHistoryClickListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.search(dialog.history.get(position).searchKey);
    }
}
