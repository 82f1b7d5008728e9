/*
 * Passes the tapped row's position to the list page's open, which looks it up in the page's items;
 * no header rows are taken off.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an item of a Qobuz list page.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener
{
    final QobuzListFragment fragment;

    ListItemClickListener(QobuzListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.open(position);
    }
}
