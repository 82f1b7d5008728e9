package org.almenex;

/**
 * The phone's media server, through which the speakers fetch the phone's own music
 * ("http://PHONE:port/audio-item-42"): its port.
 */
final class MediaHttpServer {
    static int port = org.a.a.h.a;

    private MediaHttpServer() {
    }
}
