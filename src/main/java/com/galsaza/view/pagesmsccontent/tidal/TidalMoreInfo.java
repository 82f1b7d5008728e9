/*
 * A plain holder with public mutable fields, filled in by whoever opens the menu; its defaults are
 * null, 0 and null.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import java.util.List;

/**
 * What a TIDAL page's "more" menu was opened on: the list, the entry's position in it, and the
 * entry itself (the target of a removal).
 */
public final class TidalMoreInfo
{
    public List items = null;
    public int position = 0;
    public Object target = null;
}
