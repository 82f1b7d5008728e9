/*
 * Adds the row position, fixed at construction, to a cell position from DoubanDetailAdapter. It
 * passes both, with the adapter's groups as they are at click time, to the listener; with no
 * listener the click is dropped.
 */
package com.galsaza.action.douban;

/**
 * A cell clicked in the group row at position: tells the channel adapter's listener the row, the
 * cell and the rows.
 */
final class GroupItemClickHandler implements DetailItemClickListener {
    final DoubanChannelAdapter adapter;
    final int group;

    GroupItemClickHandler(DoubanChannelAdapter adapter, int group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onItemClick(int position) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(group, position, adapter.groups);
        }
    }
}
