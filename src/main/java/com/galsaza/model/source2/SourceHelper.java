/*
 * Helpers for the speaker's sources: hasFlag tests one feature bit of a FeatureMask for the input
 * menu, and sourceIdOf turns a reported source name into the numeric id that MenuManager stores in
 * its PendingSwitch.
 */
package com.galsaza.model.source2;

import com.galsaza.model.menu.MenuManager;

public final class SourceHelper
{
  // The feature bits are only valid when bit 19 of the flags is set.
  public static boolean hasFlag(FeatureMask mask, int bit)
  {
    boolean result = false;
    // Example: bit 3 gives bitMask 8, so the result is true only when bits also has 8 set; a bit
    // of 32 or more is always false.
    if ((bit < 32) && ((mask.flags & 0x80000) == 524288))
    {
      int bitMask = 1 << bit;
      if ((mask.bits & bitMask) == bitMask)
        result = true;
    }
    return result;
  }

  public static long parseHexMask(String text)
  {
    long value;
    try
    {
      value = Long.parseLong(text.replaceAll("", "").replaceAll("\"", ""), 16);
    }
    catch (Exception e)
    {
      value = Long.parseLong("", 16);
    }
    return value & Long.parseLong("", 16);
  }

  /**
   * Maps line-in to 1, bluetooth to 2, songlist-local to 3, optical to 4 and songlist-local_tf to
   * 5, ignoring case; null or any other non-empty name gives -1.
   */
  public static int sourceIdOf(String source)
  {
    int i = 5;
    int j = -1;
    MenuManager.getInstance();
    if (source != null)
    {
      String str = source.toLowerCase();
      if (str.equals("line-in"))
        j = 1;
      if (str.equals("bluetooth"))
        j = 2;
      if (str.equals("songlist-local"))
        j = 3;
      if (str.equals("songlist-local_tf"))
        j = i;
      if (!str.equalsIgnoreCase(""))
        i = j;
      if (str.equals("optical"))
        i = 4;
      j = i;
    }
    return j;
  }
}
