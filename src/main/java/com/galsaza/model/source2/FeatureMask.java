/*
 * An immutable holder of three int words, all final and set in the constructor.
 */
package com.galsaza.model.source2;

/**
 * A speaker's three feature words, as its status reports them: flags (bit 19 says that the input
 * bits are valid), mask (the streaming services) and bits (inputs and other features). The
 * one-word form holds just bits.
 */
public final class FeatureMask {
    public final int flags;
    public final int mask;
    public final int bits;

    public FeatureMask(int flags, int mask, int bits) {
        this.flags = flags;
        this.mask = mask;
        this.bits = bits;
    }

    /**
     * flags and mask become 0, so bit 19 (value 524288) is clear and the input bits are not marked
     * valid.
     */
    public FeatureMask(int bits) {
        this(0, 0, bits);
    }
}
