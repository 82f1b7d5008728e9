/*
 * Click handler for the preset view in FavoriteFragment's header, which applyTheme hides. It
 * builds a PlayRequest from the playable favorites and passes it to the fragment's addToPreset.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;

import org.teleal.cling.support.c.a.e.a_2;

import java.util.ArrayList;
import java.util.List;

final class PlayAllListener
    implements android.view.View.OnClickListener
{

    final FavoriteFragment fragment;

    PlayAllListener(FavoriteFragment fragment1)
    {
        fragment = fragment1;
    }

    @Override
    public final void onClick(View view)
    {
        // Read from the store on each click; the filtered list below is a new ArrayList, so the
        // stored list is not changed.
        List<MusicTrack2> list = fragment.musicStore.getList("@Favorite5_@_2_@_0Default");
        List<MusicTrack2> arraylist = new ArrayList<>();
        // Skip tracks without a play URI and tracks of the excluded content type
        for (MusicTrack2 musictrack2 : list)
        {
            // trim() makes a URI of only spaces count as empty: "  " becomes length 0 and is
            // skipped.
            if (musictrack2.playUri.trim().length() > 0 && !musictrack2.sourceType.equals(a_2.b))
            {
                arraylist.add(musictrack2);
            }
        }

        // The request starts at index 0 and uses MyFavouriteQueue for both the queue and source
        // names; its title is the fragment title set in initViews.
        PlayRequest request = new PlayRequest();
        request.activity = fragment.getActivity();
        request.rootView = fragment.rootView;
        request.id = 0L;
        request.url = "";
        request.title = fragment.title;
        request.index = 0;
        request.type = 0;
        request.description = "";
        request.tracks = arraylist;
        request.queueName = "MyFavouriteQueue";
        request.sourceName = (new StringBuilder()).append("MyFavouriteQueue").toString();
        request.isLive = false;
        fragment.addToPreset(request);
    }
}
