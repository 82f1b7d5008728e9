/*
 * CoverClickHandler calls this with the position it was built with.
 */
package com.galsaza.action.douban;

/**
 * A channel cell of DoubanDetailAdapter clicked (its cover), at this position of the group.
 */
public interface DetailItemClickListener {

    void onItemClick(int position);
}
