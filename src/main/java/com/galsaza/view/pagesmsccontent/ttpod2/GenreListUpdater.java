/*
 * Regroups one flat ClassifyGroup of genre channels into a ClassifyGroup per group title and
 * stores the result on the page. When the genre tab, tab mode 3, is current, it also redisplays
 * the groups through the shared adapter.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import com.galsaza.model.ttpod.classify.ClassifyGroup;
import com.galsaza.model.ttpod.classify.ClassifyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the loaded genre channels into their groups (in the order each group first appears),
 * keeps them for the genre tab and shows them while that tab is selected.
 */
final class GenreListUpdater implements Runnable
{
    final TabEntranceFragment fragment;
    final ClassifyGroup group;

    GenreListUpdater( TabEntranceFragment fragment, ClassifyGroup group )
    {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final void run()
    {
        List<ClassifyGroup> groups = new ArrayList<ClassifyGroup>();
        // titles runs parallel to groups: the title at index i names groups.get(i), so indexOf on
        // titles finds a title's group.
        List<String> titles = new ArrayList<String>();
        for ( ClassifyItem item : group.items )
        {
            // indexOf compares with equals, so equal titles share a group. For example, titles A,
            // B, A give [item1, item3] under A and then [item2] under B.
            int index = titles.indexOf( item.groupTitle );
            if ( index < 0 )
            {
                titles.add( item.groupTitle );
                // The add below needs a new ClassifyGroup to come with a non-null items list.
                groups.add( new ClassifyGroup() );
                index = groups.size() - 1;
            }
            groups.get( index ).items.add( item );
        }
        // The groups are stored before the tab check, so they are kept even while another tab is
        // showing.
        fragment.genreItems = groups;
        if ( TabEntranceFragment.tabMode == 3 )
        {
            // As a tab switch does: the list lets go of the rows of the other tabs' kind first.
            fragment.listView.setAdapter( null );
            fragment.adapter.reset();
            fragment.adapter.setMode( 3 );
            fragment.adapter.setClassifyGroups( groups );
            fragment.listView.setAdapter( fragment.adapter );
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
