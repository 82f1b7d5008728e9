package com.galsaza.action.tidal;

/**
 * The answer of a TIDAL sign-in or sign-out, under the name the pages implement.
 */
public interface ActionListener extends LoginCallback {
}
