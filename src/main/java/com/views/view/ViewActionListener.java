package com.views.view;

/**
 * Common type of the listeners that a view's owner keeps for the actions done on that view.
 */
public interface ViewActionListener {
}
