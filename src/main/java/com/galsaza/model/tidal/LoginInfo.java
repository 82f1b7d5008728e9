/*
 * One text field, empty until set.
 */
package com.galsaza.model.tidal;

/**
 * The TIDAL account that the app keeps: the user name it signs in with.
 */
public class LoginInfo {
	public String userName = "";
}
