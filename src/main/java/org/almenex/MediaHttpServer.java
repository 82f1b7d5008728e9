package org.almenex;

import android.database.Cursor;
import android.net.Uri;

import com.galsaza.app.WAApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The phone's media server, through which the speakers fetch the phone's own music
 * ("http://PHONE:port/audio-item-42"): a small HTTP server on the port, answering GET (and HEAD)
 * of a track's id with the bytes of its file, as TrackRegistry holds it, and of another path with
 * the picture at that path (the album art that the media store names, AlbumArtLoader). It starts with the
 * library (MediaLibrary) and runs for the life of the app.
 */
final class MediaHttpServer implements Runnable {
    static int port = org.a.a.h.a;
    private static ServerSocket socket;

    private final Socket client;

    private MediaHttpServer(Socket client) {
        this.client = client;
    }

    /** Opens the port, or any free one when it is taken (port then tells which), once. */
    static synchronized void start() {
        if (socket != null) {
            return;
        }
        try {
            try {
                socket = new ServerSocket(port);
            } catch (IOException e) {
                socket = new ServerSocket(0);
            }
            port = org.a.a.h.a = socket.getLocalPort();
            Thread acceptor = new Thread(new MediaHttpServer(null), "MediaHttpServer");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            socket = null;
        }
    }

    @Override
    public void run() {
        if (client == null) {
            while (true) {
                try {
                    Thread worker = new Thread(new MediaHttpServer(socket.accept()), "MediaHttpServer-client");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }
        try {
            answer();
        } catch (IOException | IllegalArgumentException e) {
            // the speaker went away while the file was sent, or asked for a path that is no URI
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** Reads the request line and headers, then sends the file of the requested track or path, or 404. */
    private void answer() throws IOException {
        InputStream in = client.getInputStream();
        String requestLine = readLine(in);
        while (readLine(in).length() > 0) {
            // headers are not needed
        }
        String[] parts = requestLine.split(" ");
        String id = parts.length > 1 ? parts[1].substring(parts[1].lastIndexOf('/') + 1) : "";
        QueuedTrack node = TrackRegistry.getNode(id);
        File file = node == null ? new File(java.net.URI.create(parts.length > 1 ? parts[1] : "/").getPath())
                : node.filePath == null ? null : new File(node.filePath);
        String mime = node != null ? null : java.net.URLConnection.guessContentTypeFromName(file.getName());
        OutputStream out = client.getOutputStream();
        // A path that is no track is served only as a picture that the media store names as an album's art.
        if (file == null || !file.isFile() || (node == null && (mime == null || !mime.startsWith("image/") || !isAlbumArt(file.getPath())))) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            return;
        }
        if (node != null) {
            mime = node.track.d().isEmpty() ? "audio/mpeg" : node.track.d().get(0).getMimeType().toString();
        }
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + mime + "\r\nContent-Length: " + file.length()
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        if (!parts[0].equals("HEAD")) {
            InputStream data = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int n = data.read(buffer); n > 0; n = data.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            } finally {
                data.close();
            }
        }
        out.flush();
    }

    /** Whether the media store names the picture at path as an album's art. */
    private static boolean isAlbumArt(String path) {
        Cursor art = WAApplication.instance.getContentResolver().query(Uri.parse("content://media/external/audio/albums"),
                new String[] {"album_art"}, "album_art=?", new String[] {path}, null);
        if (art == null) {
            return false;
        }
        try {
            return art.getCount() > 0;
        } finally {
            art.close();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
