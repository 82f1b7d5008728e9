/*
 * Caches a language row's name text and check icon in the row's tag for reuse.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class LanguageViewHolder {
    TextView nameText;
    ImageView checkIcon;
    final LanguageAdapter owner;

    LanguageViewHolder(LanguageAdapter adapter) {
        owner = adapter;
    }
}
