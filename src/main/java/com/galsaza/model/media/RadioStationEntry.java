/*
 * Radio station subtype adding nothing to RadioStation's fields or its conversion.
 */
package com.galsaza.model.media;

public final class RadioStationEntry extends RadioStation
{
	
}
