/*
 * Sets the given ImageView to the fixed drawable sourcemanage_mymusic_001 when run. Since it
 * changes a view, Android requires that it run on the UI thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.widget.ImageView;

import com.galsaza.OPURES.R;

final class SetPlaceholderRunnable implements Runnable {
	final LocalFolderDetailFragment fragment;
	final ImageView imageView;

	SetPlaceholderRunnable(LocalFolderDetailFragment paramLocalFolderDetailFragment,
			ImageView paramImageView) {
		this.fragment = paramLocalFolderDetailFragment;
		this.imageView = paramImageView;
	}

	@Override
	public final void run() {
		this.imageView
				.setImageResource(R.drawable.sourcemanage_mymusic_001);
	}
}
