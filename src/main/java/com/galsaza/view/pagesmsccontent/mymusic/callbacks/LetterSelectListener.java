/*
 * Scrolls the folder fragment's list to the first entry for a letter touched on the side bar,
 * using the adapter held by the LoadMoreCompleteRunnable that registered this listener.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.util.Log;

import com.galsaza.view.OnLetterChangedListener;

final class LetterSelectListener implements OnLetterChangedListener {
	final LoadMoreCompleteRunnable parent;

	LetterSelectListener(LoadMoreCompleteRunnable paramLoadMoreCompleteRunnable) {
		this.parent = paramLoadMoreCompleteRunnable;
	}

	@Override
	public final void onLetterChanged(String paramString) {
		Log.i("SIDE_BAR", paramString);
		// An empty letter string throws at charAt(0). A position of -1 means no entry, and the
		// list is left unchanged.
		int i = this.parent.adapter.findPositionForLetter(paramString
				.charAt(0));
		if (i != -1) {
			this.parent.fragment.listView.setSelection(i);
			this.parent.fragment.listView.smoothScrollToPosition(i);
		}
	}
}
