/*
 * Adds only the password, empty by default, to LoginInfo's fields.
 */
package com.galsaza.model.tidal;

/**
 * A TIDAL account signed in with user name and password.
 */
public class PasswordLoginInfo extends LoginInfo {
	public String password = "";
}
