/*
 * One mutable static value shared by every reader, starting at 0.
 */
package com.galsaza.model.tidal.events;

/**
 * The code of the last TIDAL status event.
 */
public class EventCodes {
	public static int code = 0;
}
