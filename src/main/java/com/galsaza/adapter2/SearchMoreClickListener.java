/*
 * Forwards a tap on the more button of a SongSearchAdapter row to the adapter's callback;
 * onMoreClick takes no arguments, so the stored position is not passed on.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchMoreClickListener implements View.OnClickListener {
    final SongSearchAdapter adapter;
    final int position;

    SearchMoreClickListener(SongSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        if (adapter.moreListener != null) adapter.moreListener.onMoreClick();
    }
}
