/*
 * Receives the position of a tapped grid cell within its section, plus the section's label.
 */
package com.galsaza.b.tidal;

public abstract interface OnSectionSelectedListener
{
  public abstract void onSectionItemSelected(int position, String label);
}
