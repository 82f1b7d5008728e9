package com.galsaza.model;

/**
 * A list handed to the presets popup (a PlayRequest) under the name the Qingting FM album page uses.
 */
public class MoreMenuParams extends PlayRequest {
}
