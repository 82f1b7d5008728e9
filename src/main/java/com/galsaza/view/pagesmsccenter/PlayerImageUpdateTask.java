/*
 * Resets the fragment's circle and ihr images to default drawables. When a current status exists
 * and the shadow view is present, it also puts the placeholder into the shadow image.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;

final class PlayerImageUpdateTask implements Runnable {
    final PlayControlFragment fragment;

    PlayerImageUpdateTask(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.circleImage.setImageResource(R.drawable.audioplay_playhome_001);
        fragment.ihrImage.setImageResource(PlayControlFragment.getAlbumDefaultResId());
        int placeholderResId = PlayControlFragment.getPlaceholderResId();
        // With no current status the shadow image keeps what it already showed.
        if (PlayControlFragment.getCurrentStatus() != null && fragment.shadowImage != null) {
            ImageLoader2.setDefaultImage(fragment.shadowImage, fragment.getActivity(), placeholderResId);
        }
    }
}
