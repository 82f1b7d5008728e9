/*
 * Callbacks from AliasAdapter.selectItem: one reports a chosen alias, the other a tap on a
 * disabled one.
 */
package com.galsaza.adapter;

public interface AliasSelectListener {
    void onSelected(String selectedAlias);

    void onCleared();
}
