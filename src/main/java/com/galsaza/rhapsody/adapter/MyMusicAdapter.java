/*
 * setData is another name for setItems, which swaps in the list and notifies the view; the detail
 * line is always empty.
 */
package com.galsaza.rhapsody.adapter;

import com.galsaza.model.rhapsody.MyMusicItem;

import java.util.List;

/**
 * The rows of the Rhapsody "my music" page: each list's title.
 */
public final class MyMusicAdapter extends TextRowAdapter<MyMusicItem> {
	public MyMusicAdapter() {
	}

	public void setData(List<MyMusicItem> items) {
		setItems(items);
	}

	@Override
	protected String title(MyMusicItem item) {
		return item.title;
	}

	@Override
	protected String detail(MyMusicItem item) {
		return "";
	}
}
