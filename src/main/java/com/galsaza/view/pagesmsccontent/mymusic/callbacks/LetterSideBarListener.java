/*
 * Scrolls the folder fragment's list to the first entry for a touched side-bar letter. It uses the
 * adapter it was given directly, and reaches the fragment through the UpdateListRunnable that
 * installed it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.util.Log;

import com.galsaza.localmusic.MusicFolderAdapter;
import com.galsaza.view.OnLetterChangedListener;

final class LetterSideBarListener implements OnLetterChangedListener {
	final UpdateListRunnable parent;
	final MusicFolderAdapter adapter;

	LetterSideBarListener(UpdateListRunnable paramUpdateListRunnable,
			MusicFolderAdapter adapter) {
		this.parent = paramUpdateListRunnable;
		this.adapter = adapter;
	}

	@Override
	public final void onLetterChanged(String paramString) {
		Log.i("SIDE_BAR", paramString);
		int i = adapter.findPositionForLetter(paramString
				.charAt(0));
		// setSelection jumps straight to the row, and smoothScrollToPosition then animates toward
		// the same row. A result of -1 leaves the list unchanged.
		if (i != -1) {
			parent.fragment.listView.setSelection(i);
			parent.fragment.listView.smoothScrollToPosition(i);
		}
	}
}
