/*
 * Holds the grid view of a section row, tagged onto the row by SectionsAdapter, together with the
 * adapter that created it.
 */
package com.galsaza.b.tidal;

import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class SectionsHolder
{
  final SectionsAdapter adapter;
  ExpendGridView gridView = null;
  TextView subtitle = null;
  TextView title = null;
  
  SectionsHolder(SectionsAdapter adapter)
  {
    this.adapter = adapter;
  }
}
