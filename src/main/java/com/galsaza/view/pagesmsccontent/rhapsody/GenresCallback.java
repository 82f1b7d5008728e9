/*
 * One of the home page's loads tracked by the shared static loading counter. Each answer, success
 * or failure, decreases the counter once before finishLoadingIfReady. A non-empty list is kept in
 * browseGenres and shown through a TagAdapter.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Genre2;
import com.galsaza.rhapsody.adapter.TagAdapter;

import java.util.List;

/**
 * The genres (featured tags) that the home page offers to browse.
 */
final class GenresCallback implements ListCallback<Genre2> {
	final RhapsodyMainFragment owner;

	GenresCallback(RhapsodyMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<Genre2> list) {
		RhapsodyMainFragment.loading--;
		if (list != null && list.size() > 0) {
			owner.browseGenres = list;
			owner.genresList.setAdapter(new TagAdapter(list, -1));
		}
		owner.finishLoadingIfReady();
	}

	@Override
	public void onFailure(Throwable error) {
		RhapsodyMainFragment.loading--;
		owner.finishLoadingIfReady();
	}
}
