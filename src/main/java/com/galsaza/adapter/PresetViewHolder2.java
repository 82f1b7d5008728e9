/*
 * Caches the views of one preset row (two image views, the index label, the name and the row root)
 * and is fetched back from the view tag on reuse.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PresetViewHolder2 {
    final PresetAdapter2 adapter;
    ImageView icon;
    TextView indexText;
    TextView nameText;
    View rootView;
    ImageView secondIcon;

    PresetViewHolder2(PresetAdapter2 adapter2) {
        this.adapter = adapter2;
    }
}
