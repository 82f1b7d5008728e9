/*
 * Holds four strings that start empty, not null, until a caller fills them in.
 */
package com.galsaza.model.alexa;

/**
 * A speaker's Alexa product profile, which the Amazon sign-in page is opened with.
 */
public class AlexaConfig {
    public String clientId = "";
    public String productId = "";
    public String deviceSerialNumber = "";
    public String redirectUri = "";
}
