package com.galsaza.view.dlg;

import com.galsaza.adapter.OnHistoryItemClickListener;
import com.galsaza.model.HistoryItem;

import java.util.List;

/**
 * The delete icon of a SearchDialog's history row: forgets that entry.
 */
final class SearchHistoryDeleteListener implements OnHistoryItemClickListener {
    final SearchDialog dialog;

    SearchHistoryDeleteListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onHistoryItemClick(int position, List<HistoryItem> list) {
        HistoryItem item = list.remove(position);
        dialog.historyDao.removeSearch(item);
        dialog.historyAdapter.notifyDataSetChanged();
    }
}
