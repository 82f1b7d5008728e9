/*
 * Swaps the height spec for AT_MOST with a very large limit, so the grid measures itself as tall
 * as all of its rows; the width spec passes through unchanged.
 */
package com.galsaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that takes the height of all its rows, so that it can sit inside a scrolling page or
 * a list row without scrolling itself.
 */
public class ExpendGridView extends GridView {

	public ExpendGridView(Context context) {
		super(context);
	}

	public ExpendGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpendGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold
		// the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
