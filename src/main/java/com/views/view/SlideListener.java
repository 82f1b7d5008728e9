package com.views.view;

/**
 * Listener that a sliding screen hands to its slide handling; a ViewActionListener of the slide
 * kind.
 */
public interface SlideListener extends ViewActionListener {
}
