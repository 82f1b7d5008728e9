/*
 * Adds Ximalaya fields to MusicTrack2. XimalayaConverter.toModel fills nickname and author, both
 * from the track's nickname, while thumbnailUrl, albumId, both times and trackType keep their
 * defaults there.
 */
package com.galsaza.model.ximalaya;

import com.galsaza.model.MusicTrack2;

/**
 * A Ximalaya track or album as the lists show and the speaker plays it: a MusicTrack2 with the
 * parts the Ximalaya pages set besides (anchor's nickname and name, the small cover, the album's
 * id, start and end of play and the entry's kind).
 */
public class XimalayaItem extends MusicTrack2
{
	public String nickname = "";
	public String author = "";
	public String thumbnailUrl = "";
	public long albumId = 0;
	public long startTime = 0;
	public long endTime = 0;
	public int trackType = 0;
}
