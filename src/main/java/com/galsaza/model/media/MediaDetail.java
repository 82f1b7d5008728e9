/*
 * Media detail type with no fields beyond those inherited from MediaInfoBase.
 */
package com.galsaza.model.media;

public final class MediaDetail extends MediaInfoBase
{
	
}
