// Part of the speaker stand-in (stands in for a Wi-Fi speaker on the network): reads one MCU link.
package standin.speaker;

import java.net.Socket;

/** Runs SpeakerUart's read loop for one link. */
final class UartReader implements Runnable {
    private final SpeakerUart uart;
    private final Socket link;

    UartReader(SpeakerUart uart, Socket link) {
        this.uart = uart;
        this.link = link;
    }

    @Override
    public void run() {
        uart.readLoop(link);
    }
}
