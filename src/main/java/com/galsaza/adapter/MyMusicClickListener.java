/*
 * Dispatches a tap on a text row to the adapter's listener, choosing the action from the bound
 * item's type and size. The item's fields and the listener are both read at click time, and a
 * missing listener means the tap is ignored.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.MyMusicItem;
import com.galsaza.model.MyMusicType;

/**
 * 点击事件
 */
final class MyMusicClickListener implements View.OnClickListener
{
    final MyMusicAdapter adapter;
    int itemType;
    MyMusicItem item;


    public MyMusicClickListener(MyMusicAdapter adapter, MyMusicItem item)
    {
        super();
        this.adapter = adapter;
        this.item = item;
        this.itemType = item.type;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.listener == null)
        {
            return;
        }

        // 数量为零的项
        if (item.size == 0)
        {
            if (item.type == MyMusicType.LOCAL)
            {
                adapter.listener.onLocalOpen();
            }
            else if (item.type == MyMusicType.ACCOUNTS)
            {
                adapter.listener.onAccountsOpen();
            }
            else if (item.type == MyMusicType.DETAIL)
            {
                adapter.listener.onItemDetail(item);
            }
            else
            {
                adapter.listener.onItemClick(item);
            }

            return;
        }

        // Non-zero sizes, including -1 while loading, dispatch by type. ITEM and PLAYLIST share
        // onItemOpen, and types not listed here, such as EMPTY, do nothing.
        if (item.type == MyMusicType.ALL)
        {
            adapter.listener.onAllOpen();
        }
        else if (item.type == MyMusicType.ITEM)
        {
            adapter.listener.onItemOpen(item);
        }
        else if (item.type == MyMusicType.PLAYLIST)
        {
            adapter.listener.onItemOpen(item);
        }
        else if (item.type == MyMusicType.ACCOUNTS)
        {
            adapter.listener.onAccountsOpen();
        }
        else if (item.type == MyMusicType.DETAIL)
        {
            adapter.listener.onItemDetail(item);
        }
        else if (item.type == MyMusicType.LOCAL)
        {
            adapter.listener.onLocalOpen();
        }
        else if (item.type == MyMusicType.REFRESH)
        {
            adapter.listener.onRefresh();
        }
    }
}
