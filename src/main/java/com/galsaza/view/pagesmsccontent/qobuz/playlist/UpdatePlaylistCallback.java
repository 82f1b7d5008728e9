/*
 * Carries the name and flags that were requested for the user's playlist. On success it writes
 * them into the playlist, then refreshes the page's title and privacy label.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

import java.util.List;

/**
 * The answer to a change of the user's playlist: its page shows the new name and privacy.
 */
final class UpdatePlaylistCallback extends FavoriteChangeCallback
{
    final String name;
    final boolean isCollaborative;
    final boolean isPublic;

    /**
     * The argument order is name, isCollaborative, isPublic, which differs from updatePlaylist's
     * order of name, isPublic, isCollaborative.
     */
    UpdatePlaylistCallback(PlaylistDetailFragment fragment, String name, boolean isCollaborative, boolean isPublic)
    {
        super(fragment, WAApplication.instance.getString(R.string.Save));
        this.name = name;
        this.isCollaborative = isCollaborative;
        this.isPublic = isPublic;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        super.onSuccess(items);
        PlaylistDetailFragment page = (PlaylistDetailFragment) fragment;
        // name and title both receive the new name, so either one reads the same afterwards.
        page.playlist.name = name;
        page.playlist.title = name;
        page.playlist.isCollaborative = isCollaborative;
        page.playlist.isPublic = isPublic;
        page.titleView.setText(name);
        // Collaborative wins over public: collaborative true shows Collaborative whatever isPublic
        // is; (false, true) shows Public and (false, false) shows Private.
        page.privacyText.setText(WAApplication.instance.getString(isCollaborative ? R.string.Collaborative
                : isPublic ? R.string.Public : R.string.Private));
    }
}
