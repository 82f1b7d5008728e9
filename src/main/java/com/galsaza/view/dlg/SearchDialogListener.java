package com.galsaza.view.dlg;

import com.galsaza.model.HistoryItem;

/**
 * Gets the search that the user started in a SearchDialog (typed, or picked from the history).
 * The screens name the event onSearch, onSelected or onItemSelected; the dialog calls onSearch,
 * which leads to the other two, so a listener overrides whichever name it uses.
 */
public interface SearchDialogListener {

    default void onSearch(HistoryItem item) {
        onSelected(item);
    }

    default void onSelected(HistoryItem item) {
        onItemSelected(item);
    }

    default void onItemSelected(HistoryItem item) {
    }
}
