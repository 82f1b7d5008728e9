/*
 * Runs loadSpecialSongs; onTabChanged starts it on a new thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

final class LoadSpecialTask implements Runnable {
  final LocalFolderDetailFragment fragment;

  LoadSpecialTask(LocalFolderDetailFragment f) {
	this.fragment = f;
  }

  @Override
  public final void run() {
	fragment.loadSpecialSongs();
  }
}
