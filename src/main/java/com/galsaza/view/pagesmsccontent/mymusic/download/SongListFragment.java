package com.galsaza.view.pagesmsccontent.mymusic.download;

/**
 * The song list part of the TF card page (tfCardFragment), which plays the card (PlayTfCardTask).
 */
final class SongListFragment {
    final TfCardFragment tfCardFragment;

    SongListFragment(TfCardFragment tfCardFragment) {
        this.tfCardFragment = tfCardFragment;
    }
}
