/*
 * Integer constants 1 and 2 for single and multiple modes, held in a class with a protected
 * constructor.
 */
package com.galsaza.adapter;

public final class ViewMode {
	public static final int MODE_SINGLE = 1;
	public static final int MODE_MULTI = 2;
	private static final int[] VALUES = {MODE_SINGLE, MODE_MULTI};
	protected ViewMode() {
		super();
	}
}
