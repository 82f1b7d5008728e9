/*
 * Receives the cover image URL found by a lookup; the value may be null.
 */
package com.galsaza.action;

public interface CoverArtCallback {
    void onResult(String coverArtUrl);
}
