/*
 * Status reply fields, all strings, with numeric ones defaulting to "0".
 */
package com.galsaza.model.media;

public final class StatusInfo 
{
	public String code = "0";
	public String message = "";
	public String count = "0";
	public String state = "0";
}
