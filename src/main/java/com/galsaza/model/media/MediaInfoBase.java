/*
 * Base media fields, all held as strings, numeric ones defaulting to "0".
 */
package com.galsaza.model.media;

public class MediaInfoBase
{
	public String title = "";
	public String typeId = "0";
	public String icon = "";
	public String rank = "0";
}
