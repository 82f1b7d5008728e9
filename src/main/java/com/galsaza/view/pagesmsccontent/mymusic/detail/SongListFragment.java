/*
 * Holds a reference to the song list page it was made for, and has no behaviour of its own.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

/**
 * The songs of a song list page (owner) loaded a page at a time; the owner's pull layout shows the
 * load of more songs (LoadMoreDoneRunnable ends it).
 */
final class SongListFragment {
    /**
     * The owner is the song list page class in the mymusic package, which has the same simple
     * name.
     */
    final com.galsaza.view.pagesmsccontent.mymusic.SongListFragment owner;

    SongListFragment(com.galsaza.view.pagesmsccontent.mymusic.SongListFragment owner) {
        this.owner = owner;
    }
}
