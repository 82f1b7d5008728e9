package com.galsaza.view.dlg;

import android.view.View;
import android.widget.AdapterView;

/**
 * A preset picked in the presets popup: the popup closes and its action listener gets the preset.
 */
final class PresetPopupItemListener implements AdapterView.OnItemClickListener {
    final TextFormatter popup;

    PresetPopupItemListener(TextFormatter popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.dismiss();
        if (popup.actionListener != null) {
            popup.actionListener.onPresetChanged(position, popup.adapter.getItems());
        }
    }
}
