package com.galsaza.model.tidal;

/**
 * A successful TIDAL sign-in, as the login page stores it.
 */
public class LoginData extends AuthInfo {
}
