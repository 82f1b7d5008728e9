/*
 * Keeps the list of shown pages. show makes a page current and appends it only the first time;
 * close drops the page and clears current when it was that page.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.ArrayList;
import java.util.List;

/**
 * The music pages that have been shown in the content container, in the order they were first
 * shown; current is the one shown last.
 */
public final class PageRegistry
{
    public final List<BaseMusicFragment> entries = new ArrayList<BaseMusicFragment>();
    public BaseMusicFragment current;

    final void show(BaseMusicFragment page)
    {
        current = page;
        // A page that is shown again keeps its first position in entries.
        if (!entries.contains(page))
        {
            entries.add(page);
        }
    }

    final void close(BaseMusicFragment page)
    {
        entries.remove(page);
        if (current == page)
        {
            current = null;
        }
    }
}
