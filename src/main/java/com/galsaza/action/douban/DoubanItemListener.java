package com.galsaza.action.douban;

/**
 * The Douban menu's channel click listener, under the name the menu gives it.
 */
public interface DoubanItemListener extends ChannelItemClickListener {
}
