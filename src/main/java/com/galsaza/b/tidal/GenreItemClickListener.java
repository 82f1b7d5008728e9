/*
 * Handles taps inside the grid of a section labelled genres. It passes the tapped cell's position
 * within that grid, plus the section's label, to SectionsAdapter's listener. The listener is read
 * at tap time, and the tap is skipped when it is null.
 */
package com.galsaza.b.tidal;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.tidal.PlaylistCategory;

final class GenreItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SectionsAdapter adapter;
  final PlaylistCategory section;
  
  GenreItemClickListener(SectionsAdapter adapter, PlaylistCategory section)
  {
    this.adapter = adapter;
    this.section = section;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (adapter.listener != null) {
      adapter.listener.onSectionItemSelected(position, section.label);
    }
  }
}
