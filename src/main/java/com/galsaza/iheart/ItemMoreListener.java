/*
 * Callback for a row's second button, given the row's index within the list passed with it.
 */
package com.galsaza.iheart;

import java.util.List;

/**
 * Tap on the more (or like) button of a row of an iHeartRadio list: the row's position and the
 * list it shows.
 */
public interface ItemMoreListener {
    void onMoreClick(int position, List<?> items);
}
