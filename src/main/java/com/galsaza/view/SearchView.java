/*
 * Builds its only child in code, a single-line EditText as wide as the box, and gives it a
 * SearchKeyListener that holds this view. Callers set the public searchListener field to receive
 * searches.
 */
package com.galsaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search box: its input field hands the text to the SearchListener when enter is pressed
 * (SearchKeyListener), and hides the soft keyboard.
 */
public class SearchView extends LinearLayout {
	public SearchListener searchListener;
	EditText vinputer;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		vinputer = new EditText(context);
		// Single line, so pressing enter does not add a new line to the field.
		vinputer.setSingleLine(true);
		addView(vinputer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		vinputer.setOnKeyListener(new SearchKeyListener(this));
	}

	public final void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(vinputer.getWindowToken(), 0);
	}
}
