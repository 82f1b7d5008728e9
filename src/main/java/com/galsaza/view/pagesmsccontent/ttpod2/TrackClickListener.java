/*
 * Opens the song list for a genre entry clicked in the entrance adapter. It looks the entry up by
 * group and item index, clears the image loader queue when the adapter has an image loader, sets
 * the current fragment's user-visible hint to false, and opens a TtpodSongListFragment for that
 * entry in R.id.vfrag.
 */
package com.galsaza.view.pagesmsccontent.ttpod2;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.EntranceCallback;
import com.galsaza.model.ttpod.classify.ClassifyGroup;
import com.galsaza.model.ttpod.classify.ClassifyItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.ttpod.songs.TtpodSongListFragment;

import java.util.List;

final class TrackClickListener implements EntranceCallback
{
    final TabEntranceFragment fragment;
    
    TrackClickListener( TabEntranceFragment tabentrancefragment )
    {
        super();
        fragment = tabentrancefragment;
    }

    @Override
    public final void onGroupItemClick(int i, int j, List<ClassifyGroup> list)
    {
        // i picks the group and j the entry inside it; an index out of range throws
        // IndexOutOfBoundsException before anything opens.
        ClassifyItem classifyitem = list.get( i ).items.get( j );
        if ( fragment.adapter != null && fragment.adapter.getImageLoader() != null )
        {
            ImageLoader2.clearQueue();
        }
        fragment.setUserVisibleHint(false);
        TtpodSongListFragment ttpodsonglistfragment = new TtpodSongListFragment();
        ttpodsonglistfragment.setChannel( classifyitem );
        FragmentNavigator.openFragment( fragment.getActivity(), R.id.vfrag, ttpodsonglistfragment, true );
        fragment.getActivity();
    }
}
