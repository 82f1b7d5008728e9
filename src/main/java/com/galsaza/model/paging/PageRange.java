/*
 * Serializable paging state; start and end default to -1 and query to null.
 */
package com.galsaza.model.paging;

import java.io.Serializable;

public final class PageRange implements Serializable
{
	public int page = 0;
 	public String query = null;
	public int start = -1;
	public int end = -1;
}
