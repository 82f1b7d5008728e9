/*
 * Callback that receives a clicked TF card row's position and the full track list.
 */
package com.galsaza.b.tfcard;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public abstract interface OnItemSelectedListener
{
  public abstract void onItemSelected(int position, List<MusicTrack2> items);
}
