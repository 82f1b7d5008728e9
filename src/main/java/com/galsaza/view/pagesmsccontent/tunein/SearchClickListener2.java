/*
 * Opens the fragment's search dialog, passing the tapped search box view, whenever that box is
 * clicked.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

final class SearchClickListener2 implements View.OnClickListener {
    final TuneInSearchFragment fragment;

    SearchClickListener2(TuneInSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.searchDialog.show(v);
        fragment.getActivity();
    }
}
