/*
 * Callback that receives an int and a list of b values through onPresetChanged.
 */
package com.galsaza.adapter;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

public interface OnPresetChangeListener {
    void onPresetChanged(int i, List<b> list);
}
