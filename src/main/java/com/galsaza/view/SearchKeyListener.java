/*
 * Handles Enter in a SearchView's input: on release it hides the soft keyboard and passes the
 * field's text to the view's search listener, if one is set.
 */
package com.galsaza.view;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {
	final SearchView searchView;

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Acting only on ACTION_UP means one Enter press searches once rather than twice.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			this.searchView.hideSoftKeyboard();
			if(searchView.searchListener!=null){
				searchView.searchListener.onSearch(searchView.vinputer.getText().toString());
			}
			
		}
		// Returns false so the key event is not consumed.
		return false;
	}

	SearchKeyListener(SearchView searchView) {
		this.searchView = searchView;
	}

}
