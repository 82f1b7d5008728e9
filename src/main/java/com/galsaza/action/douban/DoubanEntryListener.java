package com.galsaza.action.douban;

/**
 * The Douban menu's channel save listener, under the name the menu gives it.
 */
public interface DoubanEntryListener extends ChannelHeaderClickListener {
}
