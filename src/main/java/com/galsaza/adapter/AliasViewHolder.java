/*
 * Caches the radio, label and row view of an alias row in the view's tag, so recycled rows skip
 * findViewById.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

final class AliasViewHolder {
    RadioButton radio;
    TextView label;
    View rootView;
    final AliasAdapter owner;

    AliasViewHolder(AliasAdapter adapter) {
        owner = adapter;
    }
}
