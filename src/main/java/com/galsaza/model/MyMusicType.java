/*
 * Int constants rather than an enum, so rows keep them in plain int fields; the private
 * constructor means the class is never instantiated.
 */
package com.galsaza.model;

/**
 * The kinds of row in the "my music" list, which decide how a row looks and what a click opens.
 */
public final class MyMusicType {
	public static final int EMPTY = 0;
	public static final int ITEM = 1;
	public static final int PLAYLIST = 2;
	public static final int ALL = 3;
	public static final int ACCOUNTS = 4;
	public static final int DETAIL = 5;
	public static final int LOCAL = 6;
	public static final int REFRESH = 7;

	private MyMusicType() {
	}
}
