/*
 * Lets only b items through. A null item, or one of another a_2 type, fails the instanceof test
 * and is dropped, as is any click while headerClickListener is null.
 */
package com.galsaza.action.douban;

/**
 * A cell's preset button clicked in a group row: hands its channel to the channel adapter's save
 * listener.
 */
final class GroupPresetHandler implements DetailPresetListener {
    final DoubanChannelAdapter adapter;

    GroupPresetHandler(DoubanChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPreset(org.teleal.cling.support.c.a.a.d.a_2 item) {
        if (adapter.headerClickListener != null && item instanceof org.teleal.cling.support.c.a.a.d.b) {
            adapter.headerClickListener.onEntrySelected((org.teleal.cling.support.c.a.a.d.b) item);
        }
    }
}
