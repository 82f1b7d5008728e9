/*
 * Gets the row and cell positions plus the adapter's whole row list, so the listener looks up the
 * channel itself.
 */
package com.galsaza.action.douban;

import java.util.List;

/**
 * A channel cell of DoubanChannelAdapter clicked: group is the row, item the cell in it, groups the
 * adapter's rows.
 */
public interface ChannelItemClickListener {

    void onItemClick(int group, int item, List<org.teleal.cling.support.c.a.a.d.e> groups);
}
