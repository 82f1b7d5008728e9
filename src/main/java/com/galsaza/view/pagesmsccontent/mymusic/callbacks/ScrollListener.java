/*
 * Keeps the adapter's scrolling flag in step with the list: onScrollState sets it, and
 * onScrollItem clears it and loads item i's row icon through the owner's imageLoader.
 * onFirstVisibleChanged does nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.ListViewHelper;

final class ScrollListener extends ListScrollListener {
    final MusicSearchFragment owner;

    ScrollListener(MusicSearchFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onScrollItem(AbsListView absListView, int i) {
        MusicFolderAdapter contentAdapter = this.owner.getContentAdapter();
        if (contentAdapter != null) {
            contentAdapter.setScrolling(false);
            // The icon is drawn only when ListViewHelper finds row i's R.id.vicon view; a null
            // result skips the row.
            ImageView iconView = ListViewHelper.findItemView(this.owner.listView, i, R.id.vicon);
            if (iconView != null) {
                MusicTrack2 item = (MusicTrack2) contentAdapter.getItem(i);
                // owner.imageLoader is created in initView, before bindListeners attaches this
                // listener, so it is set by the time this runs.
                this.owner.imageLoader.displayImage(item, iconView, contentAdapter.getIconResource(), null);
            }
        }
    }

    @Override
    public void onScrollState(int i) {
        MusicFolderAdapter contentAdapter = this.owner.getContentAdapter();
        if (contentAdapter != null) {
            contentAdapter.setScrolling(true);
        }
    }

    @Override
    public void onFirstVisibleChanged(int i) {
    }
}
