package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * Worker-thread body for the songs tab of the phone music page.
 */
final class LoadLocalSongsTask implements Runnable {
    final LocalFolderDetailFragment fragment;

    LoadLocalSongsTask(LocalFolderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadLocalSongPage();
    }
}
