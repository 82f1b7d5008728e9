/*
 * Handles the genre load result for TabEntranceFragment, and both paths first hide the loading
 * indicator. On error it shows the empty label, hides the list and posts an EmptyStateUpdater
 * through the fragment's handler. On success it clears the handler queue, then shows the empty
 * label when there is nothing to list, or shows the list and posts a GenreListUpdater with the
 * whole group.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import android.view.View;

import com.galsaza.action.ttpod.GenreLoadListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ttpod.classify.ClassifyGroup;

final class GenreLoadListenerImpl
    implements GenreLoadListener
{
    final TabEntranceFragment fragment;
    
    GenreLoadListenerImpl(TabEntranceFragment tabentrancefragment)
    {
        super();
        fragment = tabentrancefragment;
    }

    @Override
    public final void onError()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.emptyLabel.setVisibility(View.VISIBLE);
        fragment.listView.setVisibility(View.GONE);
        if (fragment.handler != null)
        {
            fragment.handler.post(new EmptyStateUpdater(fragment));
        }
    }

    @Override
    public final void onSuccess(ClassifyGroup classifygroup)
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if ( fragment.handler != null )
        {
            // Clearing every queued runnable and message keeps an update from an earlier result
            // from running after this one.
            fragment.handler.removeCallbacksAndMessages( null );
        }
        // A group counts as empty when it is null, its items list is null or that list has no
        // entries.
        if ( classifygroup == null || classifygroup.items == null || classifygroup.items.size() == 0 )
        {
            fragment.emptyLabel.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
            return;
        } else
        {
            fragment.emptyLabel.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            if ( fragment.handler != null )
            {
                fragment.handler.removeCallbacksAndMessages( null );
                fragment.handler.post( new GenreListUpdater( fragment, classifygroup ) );
                return;
                
            }
        }
    }
}
