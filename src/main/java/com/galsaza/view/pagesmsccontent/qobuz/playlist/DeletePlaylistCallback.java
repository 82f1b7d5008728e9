/*
 * Runs FavoriteChangeCallback's success handling with the delete string as its message, then pops
 * the top entry of the activity's back stack to leave the page. If the fragment has no activity
 * any more, only the parent's handling runs.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

import java.util.List;

/**
 * The answer to the deletion of the user's playlist: the page closes.
 */
final class DeletePlaylistCallback extends FavoriteChangeCallback
{

    DeletePlaylistCallback(PlaylistDetailFragment fragment)
    {
        super(fragment, WAApplication.instance.getString(R.string.global_delete));
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        // The parent's handling runs first, while the page is still on the back stack.
        super.onSuccess(items);
        if (fragment.getActivity() != null)
        {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
