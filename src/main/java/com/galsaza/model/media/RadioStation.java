/*
 * Holds a radio station's fields and converts one into a MusicTrack2 playback item, stamping fixed
 * artist, album, creator and source-name strings.
 */
package com.galsaza.model.media;

import com.galsaza.model.MusicTrack2;

import java.util.HashMap;
import java.util.Map;

public class RadioStation 
{
	public String title = "";
	public String url = "";
	public String logo = "";
	public String description = "";
	public Map<String, String> extras = new HashMap<String, String>();
	
	public static MusicTrack2 toSourceItem(RadioStation v)
	{
		MusicTrack2 o = new MusicTrack2();
		o.description = v.description;
		o.url = v.url;
		o.artist = "iHeartRadio";
		o.album = "iHeartRadio";
		o.creator = "iHeartRadio";
		
		Map<String, String> extras = v.extras;
		// The stream URL prefers a non-empty shoutcast_stream extra and falls back to pls_stream.
		// It becomes an empty string when that key is missing too.
		String x = extras.get("shoutcast_stream");
		if(x == null || x.length() == 0)
		{
			x = extras.get("pls_stream");
		}
		o.streamUrl = null == x ? "" : x;
		o.sourceName = "iHeartRadio";
		return o;
	}
}
