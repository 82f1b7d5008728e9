package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.OnPresetChangeListener;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

/**
 * The preset picked in the presets popup when a request is added from a list page: stored on that key like
 * PopupActionListener does.
 */
final class AddPopupListener implements OnPresetChangeListener
{
    final BaseContentFragment fragment;

    AddPopupListener(BaseContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPresetChanged(int index, List<b> presets)
    {
        PopupActionListener.storePreset(fragment, index, presets);
    }
}
