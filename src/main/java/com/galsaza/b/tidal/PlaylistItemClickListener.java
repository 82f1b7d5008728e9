/*
 * Handles taps inside the grid of any section not labelled genres. It passes the cell's position
 * within that grid and the section label to SectionsAdapter's listener. The listener is read at
 * tap time, and the tap is skipped when it is null.
 */
package com.galsaza.b.tidal;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.tidal.PlaylistCategory;

final class PlaylistItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SectionsAdapter adapter;
  final PlaylistCategory section;
  
  PlaylistItemClickListener(SectionsAdapter adapter, PlaylistCategory section)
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
