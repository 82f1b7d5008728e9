package org.almenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.item.MusicTrack;

/**
 * The phone's media server: a track of the library is served with its file's bytes and length, a
 * HEAD asks for the length alone, and an id it doesn't hold, or a file that is gone, is not found.
 */
public class MediaHttpServerTest {

    @Test
    public void servesKnownTracksAndRefusesOthers() throws Exception {
        MediaHttpServer.start();
        File file = File.createTempFile("track", ".mp3");
        Files.write(file.toPath(), "ID3 tide".getBytes("UTF-8"));
        MusicTrack track = new MusicTrack("audio-item-5", "2", "Tide", "Ives", "Piers", new PersonWithRole("Ives", "Performer"));
        TrackRegistry.addNode("audio-item-5", new QueuedTrack("audio-item-5", track, file.getPath()));
        TrackRegistry.addNode("audio-item-6", new QueuedTrack("audio-item-6", track, file.getPath() + ".gone"));

        HttpURLConnection get = open("audio-item-5", "GET");
        assertEquals(200, get.getResponseCode());
        assertEquals(file.length(), get.getContentLengthLong());
        InputStream in = get.getInputStream();
        assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        in.close();

        HttpURLConnection head = open("audio-item-5", "HEAD");
        assertEquals(200, head.getResponseCode());
        assertEquals(file.length(), head.getContentLengthLong());

        assertEquals(404, open("audio-item-99", "GET").getResponseCode());
        assertEquals(404, open("audio-item-6", "GET").getResponseCode());
    }

    static HttpURLConnection open(String id, String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + MediaHttpServer.port + "/" + id).openConnection();
        connection.setRequestMethod(method);
        return connection;
    }
}
