/*
 * Groups source items under a title, with a version number and hidden and expanded flags.
 */
package com.galsaza.model.source;

import java.util.ArrayList;
import java.util.List;

public final class SourceGroup
{
	public int version = 0;
	public String title = "";
	public List<SourceItem> items = new ArrayList<SourceItem>();
	public boolean hidden;
	public boolean expanded;
}
