package com.galsaza.view.dlg;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The search button, and the keyboard's search/enter key, of a SearchDialog: searches for the
 * typed text.
 */
final class SearchActionListener implements View.OnClickListener, TextView.OnEditorActionListener {
    final SearchDialog dialog;

    SearchActionListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.search(dialog.searchEdit.getText().toString());
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        dialog.search(view.getText().toString());
        return true;
    }
}
