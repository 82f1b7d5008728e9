/*
 * encode(byte[]) writes lower-case hex, and decode reads hex in either case; the other text
 * methods forward to decode. putInt and getPayloadLength work on raw frame bytes in place and rely
 * on the array being long enough.
 */
package com.galsaza.utils;

import java.io.UnsupportedEncodingException;

/**
 * Hex text as the speaker uses it (SSIDs, device names and passwords go hex-encoded in its
 * commands and replies), and the little-endian integers of the MCU pass-through frames.
 * encode(byte[]) makes hex text; decode, toText and encode(String) turn the speaker's hex text
 * back into text (text that is not hex comes back unchanged).
 */
public final class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first; the mask after the shift drops the sign bits, so byte 0xA5 gives
            // "a5".
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(out);
    }

    public static String decode(String hex) {
        // Null, empty or odd-length input comes back unchanged, and so does input with any pair
        // that is not two hex digits: "4869" gives "Hi", while "48zz" stays "48zz".
        if (hex == null || hex.length() == 0 || hex.length() % 2 != 0) {
            return hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return hex;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        try {
            // Bytes that are not valid UTF-8 decode to replacement characters instead of failing.
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return hex;
        }
    }

    public static String toText(String hex) {
        return decode(hex);
    }

    public static String encode(String hex) {
        return decode(hex);
    }

    /** Writes value at offset, least significant byte first. */
    public static void putInt(byte[] buffer, int offset, int value) {
        // Needs four bytes from offset; 0x01020304 is written as 04 03 02 01.
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
        buffer[offset + 2] = (byte) (value >> 16);
        buffer[offset + 3] = (byte) (value >> 24);
    }

    /** The payload length of a pass-through frame: the little-endian int at bytes 4-7. */
    public static int getPayloadLength(byte[] frame) {
        // Needs at least eight bytes. Each byte is masked before shifting so it adds as 0 to 255,
        // and a top byte of 0x80 or more makes the result negative.
        return (frame[4] & 0xFF) | ((frame[5] & 0xFF) << 8) | ((frame[6] & 0xFF) << 16) | ((frame[7] & 0xFF) << 24);
    }
}
