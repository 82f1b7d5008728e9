/*
 * Gets the chosen channel as a b, because GroupPresetHandler passes on only b items.
 */
package com.galsaza.action.douban;

/**
 * A channel of DoubanChannelAdapter chosen to be saved (its preset button).
 */
public interface ChannelHeaderClickListener {

    void onEntrySelected(org.teleal.cling.support.c.a.a.d.b selected);
}
