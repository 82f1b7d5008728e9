package com.galsaza.model.tidal;

/**
 * The answer of a TIDAL sign-in or sign-out.
 */
public class AuthInfo extends TidalUserInfo {
}
