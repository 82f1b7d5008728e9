/*
 * Holds the port the media server tries first; start replaces it with the port actually bound.
 */
package org.a.a;

/**
 * The phone's media server under its obfuscated name (org.almenex's MediaHttpServer): a is the
 * port on which the speakers fetch the phone's own music and art.
 */
public final class h {
    public static int a = 8200;

    private h() {
    }
}
