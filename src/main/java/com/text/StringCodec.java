/*
 * Passes text to TextFormatter.format unchanged, so labels from either class follow the same case
 * rule.
 */
package com.text;

import com.util.TextFormatter;

/**
 * Prepares a label for a button, as TextFormatter.format does.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String text) {
        return TextFormatter.format(text);
    }
}
