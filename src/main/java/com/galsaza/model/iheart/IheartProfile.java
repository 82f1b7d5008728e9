/*
 * Starts empty, which is neither "1" nor "0", until a caller sets it.
 */
package com.galsaza.model.iheart;

/**
 * The listener's iHeartRadio profile settings that playback asks: whether explicit content is
 * allowed ("1") or not ("0").
 */
public class IheartProfile {
    public String explicitContent = "";
}
