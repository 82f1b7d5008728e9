/*
 * Ties the search page's text field and go button to QobuzSearchFragment.search: a click on the
 * button sends the current text. show makes the field visible again and gives it focus.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.view.View;
import android.widget.EditText;

/**
 * The search box of the Qobuz search page: the words typed and the button that searches for
 * them. Tapping the search row of the results brings it back into view.
 */
final class QobuzSearchBox implements View.OnClickListener
{
    final QobuzSearchFragment fragment;
    final EditText input;

    QobuzSearchBox(QobuzSearchFragment fragment, EditText input, View button)
    {
        this.fragment = fragment;
        this.input = input;
        // The constructor registers the box as the button's click listener, so creating the box is
        // enough to wire the search.
        button.setOnClickListener(this);
    }

    /** Shows the box, ready for new words. */
    void show(View root)
    {
        input.setVisibility(View.VISIBLE);
        input.requestFocus();
    }

    @Override
    public void onClick(View view)
    {
        // The raw text is passed on; trimming and ignoring empty input are done by
        // QobuzSearchFragment.search.
        fragment.search(input.getText().toString());
    }
}
