/*
 * Forwards the search key of a history entry picked in the search dialog to the fragment's search,
 * which ignores empty keys.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.model.HistoryItem;
import com.galsaza.view.dlg.SearchDialogListener;

final class SearchDialogHandler implements SearchDialogListener {
    final TuneInSearchFragment fragment;

    SearchDialogHandler(TuneInSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(HistoryItem item) {
        fragment.search(item.searchKey);
    }
}
