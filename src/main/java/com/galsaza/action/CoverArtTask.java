/*
 * Looks up a cover image URL for a track through a remote music search web API, on a background
 * thread. doInBackground first searches the cleaned title for a song id whose artist name contains
 * the track's artist. It then reads that song's play info for a picture. When there is no song id
 * or no picture, it falls back to searching the artist name and reading the artist's info. Each
 * HTTP request goes through httpGet, which yields the body only on status 200 and null otherwise.
 * onPostExecute hands the final URL, possibly null, to callback if one is set.
 */
package com.galsaza.action;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.galsaza.model.MusicTrack2;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CoverArtTask extends AsyncTask {

    /**
     * Artist fallback: find an artist id whose cleaned name contains the cleaned track artist,
     * then fetch that artist's info and return pic_premium, else avatar_big, else null.
     */
    private static String searchArtistImage(MusicTrack2 musicTrack)
    {
        if(musicTrack.artist == null)
            return null;
        // Each regex is greedy, so everything from the first bracket to the last matching one
        // goes. For example "Adele (Live) [HD]" becomes "Adele  " with the trailing spaces kept.
        String s = musicTrack.artist.replaceAll("\\(.*\\)", "").replaceAll("<.*>", "").replaceAll("\\[.*\\]", "");
        // A name made only of bracketed text, such as "(Unknown)", cleans to blank and ends the
        // lookup.
        if(s.trim().length() == 0)
            return null;
        String s1 = null;
        try {
            // Unlike the title search, the query is the upper-cased artist. The _ parameter is the
            // current time in milliseconds, so the URL differs on every call.
            s1 = String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.search.catalogSug&format=json&callback=&query=%s&_=%s", new Object[] {
                URLEncoder.encode(s.toUpperCase(), "utf-8"), (new StringBuilder()).append("").append(System.currentTimeMillis()).toString()
            });
        }
        catch (UnsupportedEncodingException unsupportedencodingexception)
        {
            unsupportedencodingexception.printStackTrace();
        }
        // s1 is still null only when encoding threw.
        if(s1 == null)
            return null;
        String s2 = httpGet(s1);
        if(s2 == null)
        {
            return null;
        } else
        {
            String s3 = null;
            JSONObject searchResult;
            try
            {
                searchResult = new JSONObject(s2);
                // A reply without an artist array means no match, so null is returned before any
                // second request.
                if(!searchResult.has("artist"))
                    return null;
                JSONObject artistResult = new JSONObject(s2);
                JSONArray jsonarray = artistResult.getJSONArray("artist");
                int i = 0;
                do
                {
                    if(i >= jsonarray.length())
                    {
                        s3 = null;
                        break;
                    }
                    JSONObject artistJson = (JSONObject)jsonarray.get(i);
                    // The comparison is case-sensitive against the un-uppercased cleaned name s,
                    // and the first entry that contains it wins.
                    if(artistJson.getString("artistname").replaceAll("\\(.*\\)", "").replaceAll("<.*>", "").replaceAll("\\[.*\\]", "").contains(s))
                    {
                        s3 = artistJson.getString("artistid");
                        break;
                    }
                    i++;
                } while(true);
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                // Any JSON error while scanning leaves the artist id null.
                s3 = null;
            }
            // The artist info is requested even when no artist id was found.
            String s4 = String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.artist.getInfo&format=json&callback=&tinguid=%s&_=%s", new Object[] {
                s3, (new StringBuilder()).append("").append(System.currentTimeMillis()).toString()
            });
            String s5 = httpGet(s4);
            if(s5 == null)
            {
                return null;
            }
            String s6 = null;
            try
            {
                JSONObject artistInfo = new JSONObject(s5);
                // pic_premium is preferred. If neither key exists, s6 stays null and null is
                // returned.
                if(artistInfo.has("pic_premium"))
                    s6 = artistInfo.getString("pic_premium");
                else
                if(artistInfo.has("avatar_big"))
                    s6 = artistInfo.getString("avatar_big");
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            return s6;
        }
    }

    /**
     * s is the song id from searchSongId. A null id, a missing picture or a JSON error all fall
     * back to the artist lookup, while an HTTP failure on the song request returns null directly.
     */
    private static String resolveCoverUrl(MusicTrack2 musicTrack, String s)
    {
        String s1 = null;
        if(s != null) {
            String s2 = httpGet(String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.song.play&songid=%s", new Object[] {
                s
            }));
            if(s2 == null)
                return null;
            try
            {
                JSONObject songJson = new JSONObject(s2);
                // getJSONObject throws when songinfo is absent. The catch then leaves s1 null,
                // which triggers the artist fallback.
                JSONObject songInfo = songJson.getJSONObject("songinfo");
                if(songInfo.has("pic_premium"))
                    s1 = songInfo.getString("pic_premium");
                else
                if(songInfo.has("avatar_big"))
                    s1 = songInfo.getString("avatar_big");
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            if(s1 == null)
                return searchArtistImage(musicTrack);
            else
                return s1;
        } else
        {
            return searchArtistImage(musicTrack);
        }
    }
    
    /**
     * Nothing in this class assigns imageView beyond null.
     */
    ImageView imageView;
    MusicTrack2 track;
    /**
     * When non-null, this receives the result on the UI thread in onPostExecute.
     */
    CoverArtCallback callback;
    
    /**
     * Only the track is stored; callback stays null until assigned from outside.
     */
    public CoverArtTask(MusicTrack2 musicTrack)
    {
        imageView = null;
        track = null;
        track = musicTrack;
    }

    @Override
    protected final Object doInBackground(Object params[]) {        
    	MusicTrack2 musicTrack = track;
    	String s;
        s = searchSongId(musicTrack);
        return resolveCoverUrl(musicTrack, s);
    }
    
    /**
     * Returns the songid of the first title search hit whose cleaned, upper-cased artist name
     * contains the track's cleaned, upper-cased artist. Returns null on a missing title, blank
     * title, HTTP failure, JSON error or no hit.
     */
    private static String searchSongId(MusicTrack2 musicTrack)
    {
        if(musicTrack.title == null)
            return null;
        String s = musicTrack.title.replaceAll("\\(.*\\)", "").replaceAll("<.*>", "").replaceAll("\\[.*\\]", "");
        if(s.trim().length() == 0)
            return null;
        String s1 = null;
        try {
	// The title is sent with its original case, unlike the artist search.
	s1 = String.format("http://tingapi.ting.baidu.com/v1/restserver/ting?from=webapp_music&method=baidu.ting.search.catalogSug&format=json&callback=&query=%s&_=%s", new Object[] {
            URLEncoder.encode(s, "utf-8"), (new StringBuilder()).append("").append(System.currentTimeMillis()).toString()
        });
        }
        catch (UnsupportedEncodingException e) {  e.printStackTrace(); }

        if(s1 == null)
            return null;

        String s2 = httpGet(s1);
        if(s2 == null)
            return null;

        JSONObject searchResult;
        try
        {
            searchResult = new JSONObject(s2);
            if(!searchResult.has("song"))
                return null;

            JSONObject songResult = new JSONObject(s2);

            JSONArray jsonarray = songResult.getJSONArray("song");
            // A null artist becomes "", which every name contains, so the first song in the
            // results is taken.
            String s3 = musicTrack.artist == null ? "" : musicTrack.artist.replaceAll("\\(.*\\)", "").replaceAll("<.*>", "").replaceAll("\\[.*\\]", "").toUpperCase();
            int i = 0;
            while (i < jsonarray.length()) {
	        JSONObject songJson = (JSONObject)jsonarray.get(i);
	        // Both sides are upper-cased, so "Adele" matches the candidate "ADELE - Live" after
	        // cleaning.
	        if(songJson.getString("artistname").replaceAll("\\(.*\\)", "").replaceAll("<.*>", "").replaceAll("\\[.*\\]", "").toUpperCase().contains(s3))
	            return songJson.getString("songid");
	        i++;
	    }
        }
        catch (JSONException e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Performs a GET with 17-second connect and read timeouts. It returns the whole body on status
     * 200; any other status or any exception yields null.
     */
    private static String httpGet(String s) {
            try {
                HttpURLConnection connection = (HttpURLConnection)(new URL(s)).openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.setConnectTimeout(17000);
                connection.setReadTimeout(17000);
                connection.connect();
                if(connection.getResponseCode() == 200) {
                    InputStream inputstream = connection.getInputStream();
                    BufferedInputStream bufferedinputstream = new BufferedInputStream(inputstream);
                    byte bytes[] = new byte[1024];
                    StringBuffer stringbuffer = new StringBuffer();
                    while(true) {
                        int i = bufferedinputstream.read(bytes);
                        if(i < 0)
                            break;
                        // Each chunk of up to 1024 bytes is decoded on its own with the platform
                        // default charset.
                        String s1 = new String(bytes, 0, i);
                        stringbuffer.append(s1);
                    }
                    bufferedinputstream.close();
                    String s2 = stringbuffer.toString();
                    connection.disconnect();
                    return s2;
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            return null;
    }

    /**
     * Runs on the UI thread after doInBackground, so the callback may touch views.
     */
    @Override
    protected final void onPostExecute(Object obj){
        String s = (String)obj;
        super.onPostExecute(s);
        if(callback != null)
            callback.onResult(s);
    }

    @Override
    protected final void onPreExecute(){
        super.onPreExecute();
    }
}
