/*
 * A singleton that returns one of two fixed 13-entry masks by source type.
 */
package com.galsaza.model.source;

/**
 * The music sources that the left menu offers by default, as a mask in the order TTPod, Pandora,
 * TuneIn, Douban, iHeartRadio, Ximalaya, Spotify, Qingting, QQ, TIDAL, vTuner, Napster, Qobuz
 * ("1" offered, "0" not): the domestic catalogues for LOCAL, the international services for
 * REMOTE; TuneIn and Spotify in both.
 */
public final class SourceConfig {
    /**
     * Both masks must keep the 13 positions in the order above; for example position 13, Qobuz, is
     * 0 here and 1 in REMOTE_MASK.
     */
    static final String LOCAL_MASK = "1,0,1,1,0,1,1,1,1,0,0,0,0";
    static final String REMOTE_MASK = "0,1,1,0,1,0,1,0,0,1,1,1,1";

    private static final SourceConfig instance = new SourceConfig();

    private SourceConfig() {
    }

    public static SourceConfig getInstance() {
        return instance;
    }

    public final String getSourceMask(SourceType type) {
        // Any type other than LOCAL, null included, gets the remote mask.
        return type == SourceType.LOCAL ? LOCAL_MASK : REMOTE_MASK;
    }
}
