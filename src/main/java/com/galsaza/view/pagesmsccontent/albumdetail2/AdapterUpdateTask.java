/*
 * Pushes a song list into the fragment's list adapter, refreshes the rows and then the play state;
 * when the fragment has no adapter, a run does nothing.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.adapter2.SongSearchAdapter;

import java.util.List;

final class AdapterUpdateTask
    implements Runnable
{
    final AlbumInfoFragment fragment;
    final List items;

    AdapterUpdateTask(AlbumInfoFragment fragment, List items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run()
    {
        SongSearchAdapter adapter = fragment.getListAdapter();
        if (adapter != null)
        {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            fragment.refreshPlayState();
        }
    }
}
