/*
 * Callback that the iHeartRadio rows call on a tap, passing the row's index and the list.
 */
package com.galsaza.iheart;

import java.util.List;

/**
 * Tap on a row of an iHeartRadio list: the row's position and the list it shows.
 */
public interface ItemClickListener {
    void onItemClick(int position, List<?> items);
}
