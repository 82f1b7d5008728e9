package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.OnPresetChangeListener;

import java.util.List;

import org.teleal.cling.support.c.a.b.b;

/**
 * The preset picked in the presets popup when a request is edited from a station page: stored on that key like
 * PopupActionListener does.
 */
final class EditPopupListener implements OnPresetChangeListener
{
    final BaseContentFragment fragment;

    EditPopupListener(BaseContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPresetChanged(int index, List<b> presets)
    {
        PopupActionListener.storePreset(fragment, index, presets);
    }
}
