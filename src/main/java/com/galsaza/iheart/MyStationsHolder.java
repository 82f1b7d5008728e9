/*
 * Holds the label and grid views of one MyStationsAdapter row, kept in the row's tag.
 */
package com.galsaza.iheart;

import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

public final class MyStationsHolder {
   ExpendGridView grid = null;
   TextView label = null;
}
