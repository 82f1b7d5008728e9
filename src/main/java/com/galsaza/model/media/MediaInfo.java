/*
 * Media entry that also carries a MediaDetail, created empty along with it.
 */
package com.galsaza.model.media;

public final class MediaInfo extends MediaInfoBase
{
	public MediaDetail detail = new MediaDetail();
}
