/*
 * Opens the search dialog when the search box is tapped, passing it the tapped view; the
 * getActivity() result is not used.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
    final MusicSearchFragment owner;

    SearchBoxClickListener(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View paramView) {
        this.owner.searchDialog.show(paramView);
        this.owner.getActivity();
    }
}
