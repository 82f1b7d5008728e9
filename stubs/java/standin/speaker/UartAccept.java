// Part of the speaker stand-in (stands in for a Wi-Fi speaker on the network): takes the MCU
// links that connect.
package standin.speaker;

/** Runs SpeakerUart's accept loop. */
final class UartAccept implements Runnable {
    private final SpeakerUart uart;

    UartAccept(SpeakerUart uart) {
        this.uart = uart;
    }

    @Override
    public void run() {
        uart.acceptLoop();
    }
}
