/*
 * Receives the actions MyMusicClickListener dispatches for a tapped row, chosen by the item's type
 * and size.
 */
package com.galsaza.adapter;

import com.galsaza.model.MyMusicItem;

public interface MyMusicActionListener
{
    void onItemClick(MyMusicItem item);

    void onItemOpen(MyMusicItem item);

    void onItemDetail(MyMusicItem item);

    void onAccountsOpen();

    void onAllOpen();

    void onLocalOpen();

    void onRefresh();
}
