// Stands in for the source-name tests of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.e.b).
package org.teleal.cling.support.c.a.e;

/**
 * Tells what kind of source a source name (a queue's or track's source, or the speaker's
 * PlayMedium) names. Each test is false for null.
 */
public final class b {
    /** The source name of the phone's music, served by the app (its art too, on the media server). */
    public static final String b = a_2.b;

    private b() {
    }

    /** No source: null or blank. */
    public static boolean a(String source) {
        return source == null || source.trim().length() == 0;
    }

    /** The phone's music served by the app. */
    public static boolean b(String source) {
        return source != null && source.contains("_RemoteLocal");
    }

    /** TuneIn. */
    public static boolean c(String source) {
        return source != null && source.contains("TuneIn");
    }

    /** vTuner. */
    public static boolean d(String source) {
        return source != null && source.contains("vTuner");
    }

    /** Pandora. */
    public static boolean e(String source) {
        return source != null && source.contains("Pandora");
    }

    /** Local media: the phone's music, the speaker's USB disk or TF card. */
    public static boolean f(String source) {
        return source != null && (b(source) || h(source) || source.contains("TFCardQueue"));
    }

    /** Streaming song lists whose tracks can be played again later. */
    public static boolean g(String source) {
        if (source == null) {
            return false;
        }
        for (String service : new String[] { "Tidal", "Qobuz", "Rhapsody", "Napster", "Ximalaya", "Qingtingfm",
                a_2.c }) {
            if (source.contains(service)) {
                return true;
            }
        }
        return false;
    }

    /** The speaker's USB disk queue. */
    public static boolean h(String source) {
        return source != null && source.contains("USBDiskQueue");
    }

    /** Douban FM. */
    public static boolean i(String source) {
        return source != null && source.contains("Douban");
    }

    /** iHeartRadio. */
    public static boolean k(String source) {
        return source != null && source.contains("iHeartRadio");
    }

    /** QQ Music through QPlay. */
    public static boolean l(String source) {
        return source != null && (source.toUpperCase().contains("QPLAY") || source.toUpperCase().contains("QQMUSIC"));
    }

    /** AliRPC. */
    public static boolean m(String source) {
        return source != null && source.toUpperCase().contains("ALIRPC");
    }

    /** Napster / Rhapsody stations. */
    public static boolean n(String source) {
        return source != null && (source.contains("Rhapsody") || source.contains("Napster"));
    }
}
