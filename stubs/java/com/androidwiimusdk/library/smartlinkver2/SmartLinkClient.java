// Stands in for the speaker maker's SmartLink SDK (com.androidwiimusdk.library.smartlinkver2), which
// hands Wi-Fi credentials to a speaker in setup mode. Speakers are reached through the hosts in the
// system property "speaker.hosts" (the speaker stand-in, standin.speaker.SpeakerStandIn), never a
// fixed address.
package com.androidwiimusdk.library.smartlinkver2;

import android.content.Context;

/**
 * Sends the phone's Wi-Fi name and password to a speaker in setup mode and listens for the speaker
 * that took them. Each host in "speaker.hosts" gets
 * {@code GET /httpapi.asp?command=wlanConnectApEx:...}; the first that answers has its UUID read from
 * {@code /description.xml} and is reported to the listener with {@link SmartLinkConstants#EVENT_DEVICE_INFO}.
 */
public class SmartLinkClient {
    final Context context;
    volatile SmartLinkResultListener listener;
    volatile boolean sending;
    volatile boolean listening;
    private Thread worker;

    public SmartLinkClient(Context context) {
        this.context = context;
    }

    public void setResultListener(SmartLinkResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts sending the credentials and listening for the speaker, on a worker thread, until a
     * speaker answers or {@link #stop()} is called. A run already going is stopped first.
     */
    public synchronized void start(String ssid, String password) {
        stop();
        sending = true;
        listening = true;
        worker = new Thread(new SmartLinkWorker(this, ssid, password), "SmartLinkClient");
        worker.start();
    }

    /** Stops sending the credentials; a speaker that already took them is still reported. */
    public void stopSending() {
        sending = false;
    }

    /** Stops listening: no result is reported after this. */
    public void stopListening() {
        listening = false;
    }

    public synchronized void stop() {
        stopSending();
        stopListening();
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    /** Stops the run and drops the listener. */
    public void release() {
        stop();
        listener = null;
    }

    /** Reports a speaker to the listener while listening; later calls do nothing. */
    final void report(java.util.Map<String, String> result) {
        SmartLinkResultListener target = listener;
        if (listening && target != null) {
            listening = false;
            sending = false;
            target.onResult(result);
        }
    }
}
