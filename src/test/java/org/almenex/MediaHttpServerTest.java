/*
 * Starts MediaHttpServer and registers one track whose file path points nowhere. It then sends
 * three requests over plain HttpURLConnection, each expected to get status 404.
 */
package org.almenex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.item.MusicTrack;

/**
 * The phone's media server's error paths (MyMusicTest plays a track through it): an id it doesn't
 * hold, or a track whose file is gone, is answered "not found" rather than with no answer or an
 * empty track; a path on the phone is served only when it is a picture (the album art).
 */
public class MediaHttpServerTest {

    @Test
    public void refusesUnknownAndMissingTracks() throws Exception {
        MediaHttpServer.start();
        // Appending ".gone" to a fresh temp file's path gives a name that was never created, so
        // the track's file is missing from the start.
        File gone = new File(File.createTempFile("track", ".mp3").getPath() + ".gone");
        MusicTrack track = new MusicTrack("audio-item-6", "2", "Tide", "Ives", "Piers", new PersonWithRole("Ives", "Performer"));
        // The node key and the QueuedTrack share the id, so a request for that id reaches this
        // entry.
        TrackRegistry.addNode("audio-item-6", new QueuedTrack("audio-item-6", track, gone.getPath()));

        // An id that was never registered.
        assertEquals(404, open("audio-item-99").getResponseCode());
        // The registered id, whose file doesn't exist.
        assertEquals(404, open("audio-item-6").getResponseCode());
        // A real file on the phone that is text, not a picture.
        File notes = File.createTempFile("notes", ".txt");
        // substring(1) drops the leading slash of the absolute path, since open adds its own.
        assertEquals(404, open(notes.getPath().substring(1)).getResponseCode());
    }

    /**
     * Builds a connection to the loopback port the server reports; getResponseCode is what sends
     * the request and reads the status.
     */
    static HttpURLConnection open(String id) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + MediaHttpServer.port + "/" + id).openConnection();
    }
}
