/*
 * Gets the cell's item; GroupPresetHandler passes only b items further on.
 */
package com.galsaza.action.douban;

/**
 * The preset button of a channel cell of DoubanDetailAdapter clicked.
 */
public interface DetailPresetListener {

    void onPreset(org.teleal.cling.support.c.a.a.d.a_2 item);
}
