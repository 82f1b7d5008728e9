/*
 * A node of the tree that OutlineCallback builds. Text fields start as empty text and type as
 * null, so readers can tell a section (null) from a typed entry.
 */
package com.galsaza.action.tunein.content;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of TuneIn's directory (an outline): a category to open ("link"), a station to play
 * ("audio"), or a section (no type) that holds its entries as children.
 */
public class MediaItem
{
  public String type = null;
  public String title = "";
  public String url = "";
  public String guideId = "";
  public String image = "";
  public List<MediaItem> children = new ArrayList<MediaItem>();
}
