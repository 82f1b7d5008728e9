/*
 * One selectable source, identified by its numeric key, with open, visible and enabled flags.
 */
package com.galsaza.model.source;

import java.io.Serializable;

public final class SourceItem implements Serializable 
{
	public String title = "";
	public int sourceType = 0;
	public int key = -1;
	public boolean open = false;
	public boolean visible = false;
	public boolean enabled = false;
}
