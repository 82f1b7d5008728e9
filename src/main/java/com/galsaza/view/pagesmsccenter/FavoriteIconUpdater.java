/*
 * Sets the fragment's favourite icon from the flag given at construction: true shows
 * icon_favorite_p and false shows icon_favorite_f. The flag is fixed per instance, so each change
 * needs a new task.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;

final class FavoriteIconUpdater implements Runnable {
    final PlayControlFragment fragment;
    final boolean favorite;

    FavoriteIconUpdater(PlayControlFragment fragment, boolean favorite) {
        this.fragment = fragment;
        this.favorite = favorite;
    }

    @Override
    public final void run() {
        if (this.favorite) {
            fragment.favoriteImage.setImageResource(R.drawable.icon_favorite_p);
        } else {
            fragment.favoriteImage.setImageResource(R.drawable.icon_favorite_f);
        }
    }
}
