/*
 * Passes the localised "Unsubscribe" label to FavoriteChangeCallback. On success it clears
 * isFavorite and closes the page by popping the activity's fragment back stack.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

import java.util.List;

/**
 * The answer to the end of a subscription to a playlist: the page closes.
 */
final class UnsubscribeCallback extends FavoriteChangeCallback
{

    UnsubscribeCallback(PlaylistDetailFragment fragment)
    {
        super(fragment, WAApplication.instance.getString(R.string.Unsubscribe));
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        super.onSuccess(items);
        PlaylistDetailFragment page = (PlaylistDetailFragment) fragment;
        page.isFavorite = false;
        // When the answer arrives after the page has left its activity, there is no fragment
        // manager to use, so nothing is popped.
        if (page.getActivity() != null)
        {
            page.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
