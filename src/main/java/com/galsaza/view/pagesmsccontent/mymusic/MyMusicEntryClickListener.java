/*
 * Routes the My music rows' callbacks back into MyMusicFragment. A click, open or detail on a row
 * all open the same page, and refresh recounts the rows. The accounts, all and local callbacks do
 * nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.MyMusicActionListener;
import com.galsaza.model.MyMusicItem;

/**
 * A row picked on the "My music" page (MyMusicAdapter): opens its page, whatever its count.
 */
final class MyMusicEntryClickListener implements MyMusicActionListener {
    final MyMusicFragment fragment;

    MyMusicEntryClickListener(MyMusicFragment fragment) {
        this.fragment = fragment;
    }

    private void open(MyMusicItem item) {
        // A detached page has no activity to add a fragment to, so the tap is dropped.
        if (fragment.getActivity() != null) {
            // The row's position in entries is its entry number. A spacer row's position, or -1
            // when not found, matches no ENTRY_ constant and opens nothing.
            fragment.openEntry(fragment.entries.indexOf(item));
        }
    }

    @Override
    public void onItemClick(MyMusicItem item) {
        open(item);
    }

    @Override
    public void onItemOpen(MyMusicItem item) {
        open(item);
    }

    @Override
    public void onItemDetail(MyMusicItem item) {
        open(item);
    }

    @Override
    public void onAccountsOpen() {
    }

    @Override
    public void onAllOpen() {
    }

    @Override
    public void onLocalOpen() {
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
