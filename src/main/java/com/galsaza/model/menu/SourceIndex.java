/*
 * Constants only, package-private, used to pick one entry from a split mask.
 */
package com.galsaza.model.menu;

/**
 * Positions of the music sources in a source mask ("1,0,1,..."), in mask order.
 */
final class SourceIndex {
    /**
     * In a mask "1,0,1", TTPOD and TUNEIN are on and PANDORA is off.
     */
    static final int TTPOD = 0;
    static final int PANDORA = 1;
    static final int TUNEIN = 2;
    static final int DOUBAN = 3;
    static final int IHEART = 4;
    static final int XIMALAYA = 5;
    static final int SPOTIFY = 6;
    static final int QINGTING = 7;
    static final int QQPLAYER = 8;
    static final int TIDAL = 9;
    static final int VTUNER = 10;
    static final int NAPSTER = 11;
    static final int QOBUZ = 12;

    private SourceIndex() {
    }
}
