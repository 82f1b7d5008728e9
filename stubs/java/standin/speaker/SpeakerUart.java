// Part of the speaker stand-in (stands in for a Wi-Fi speaker on the network): the speaker's MCU
// pass-through over TCP, which the app's MCU link (com.galsaza.utils.mcu) talks to.
package standin.speaker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A TCP port on 127.0.0.1 that takes framed MCU commands (20-byte header: magic, little-endian
 * payload length, zeros; then the payload, commands ending in '&') and answers in the same frames:
 * MCU+USB+GET and MCU+MMC+GET with AXX+USB+00n / AXX+MMC+00n (1 = inserted), MCU+PAS+GET with the
 * bass and treble (MCU+PAS+Bnn, MCU+PAS+Tnn), MCU+PAS+Bnn / Tnn set them. A USB stick or card put
 * in or taken out is told to every link at once.
 */
final class SpeakerUart {
    static final int MAGIC = 0x20189618;

    private final SpeakerStandIn speaker;
    private final ServerSocket server;
    private final List<Socket> links = new ArrayList<Socket>();

    SpeakerUart(SpeakerStandIn speaker) throws IOException {
        this.speaker = speaker;
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new UartAccept(this), "standin-uart");
        accept.setDaemon(true);
        accept.start();
    }

    int getPort() {
        return server.getLocalPort();
    }

    void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket link = server.accept();
                synchronized (links) {
                    links.add(link);
                }
                Thread reader = new Thread(new UartReader(this, link), "standin-uart-link");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads frames from one link until it closes. */
    void readLoop(Socket link) {
        try {
            InputStream in = link.getInputStream();
            byte[] header = new byte[20];
            while (readFully(in, header)) {
                int length = (header[4] & 0xFF) | ((header[5] & 0xFF) << 8) | ((header[6] & 0xFF) << 16) | ((header[7] & 0xFF) << 24);
                byte[] payload = new byte[Math.max(0, length)];
                if (!readFully(in, payload)) {
                    break;
                }
                for (String command : new String(payload, StandardCharsets.UTF_8).split("&")) {
                    if (command.length() > 0) {
                        answer(link, command);
                    }
                }
            }
        } catch (IOException e) {
            // the link closed
        }
        drop(link);
    }

    private void answer(Socket link, String command) throws IOException {
        speaker.log(command);
        SpeakerState state = speaker.state;
        if (command.equals("MCU+USB+GET")) {
            send(link, "AXX+USB+00" + (state.usbIn ? 1 : 0) + "&");
        } else if (command.equals("MCU+MMC+GET")) {
            send(link, "AXX+MMC+00" + (state.cardIn ? 1 : 0) + "&");
        } else if (command.equals("MCU+PAS+GET")) {
            send(link, String.format("MCU+PAS+B%02d&", state.bass));
            send(link, String.format("MCU+PAS+T%02d&", state.treble));
        } else if (command.startsWith("MCU+PAS+B") || command.startsWith("MCU+PAS+T")) {
            try {
                int value = Integer.parseInt(command.substring(9).trim());
                synchronized (state) {
                    if (command.charAt(8) == 'B') {
                        state.bass = value;
                    } else {
                        state.treble = value;
                    }
                }
                send(link, command + "&");
            } catch (NumberFormatException e) {
                send(link, "MCU+PAS+ERR&");
            }
        }
    }

    /** Tells every link the state of the USB stick or the card. */
    void tellAll(String message) {
        List<Socket> copy;
        synchronized (links) {
            copy = new ArrayList<Socket>(links);
        }
        for (Socket link : copy) {
            try {
                send(link, message);
            } catch (IOException e) {
                drop(link);
            }
        }
    }

    /** Closes every link, as the speaker's MCU bridge does when it restarts. */
    void dropAll() {
        List<Socket> copy;
        synchronized (links) {
            copy = new ArrayList<Socket>(links);
        }
        for (Socket link : copy) {
            drop(link);
        }
    }

    void close() {
        try {
            server.close();
        } catch (IOException e) {
            // closed already
        }
        dropAll();
    }

    private void drop(Socket link) {
        synchronized (links) {
            links.remove(link);
        }
        try {
            link.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** One frame a message, apart from the next one, as the bridge writes them. */
    private static void send(Socket link, String message) throws IOException {
        byte[] payload = message.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[20 + payload.length];
        putInt(frame, 0, MAGIC);
        putInt(frame, 4, payload.length);
        System.arraycopy(payload, 0, frame, 20, payload.length);
        synchronized (link) {
            OutputStream out = link.getOutputStream();
            out.write(frame);
            out.flush();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void putInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
        buffer[offset + 2] = (byte) (value >> 16);
        buffer[offset + 3] = (byte) (value >> 24);
    }

    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        int done = 0;
        while (done < buffer.length) {
            int n = in.read(buffer, done, buffer.length - done);
            if (n < 0) {
                return false;
            }
            done += n;
        }
        return true;
    }
}
