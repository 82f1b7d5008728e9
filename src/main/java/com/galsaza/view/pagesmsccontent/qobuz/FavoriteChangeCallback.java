/*
 * Tells the user how a Qobuz change went: on success the caller's done text, on failure the
 * connection-failed string. The returned items are not looked at, and the fragment is protected
 * for subclasses.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.OPURES.R;
import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The answer of Qobuz to adding to or removing from the favourites, or to a change of a playlist:
 * the user is told that it was done, or that it failed.
 */
public class FavoriteChangeCallback implements ActionCallback
{
    protected final QobuzFragment fragment;
    /**
     * The message to show on success, chosen by whoever creates the callback.
     */
    final String done;

    public FavoriteChangeCallback(QobuzFragment fragment, String done)
    {
        this.fragment = fragment;
        this.done = done;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        WAApplication.instance.showMessage(fragment.getActivity(), done);
    }

    @Override
    public void onFailure()
    {
        WAApplication.instance.showMessage(fragment.getActivity(),
                WAApplication.instance.getString(R.string.connection_failed));
    }
}
