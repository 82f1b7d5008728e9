/*
 * Two text fields, both empty by default; LoginResponse extends it.
 */
package com.galsaza.model.rhapsody;

/**
 * The answer of a sign-in (or sign-out): the token, or the error message.
 */
public class LogoutResult {
	public String token = "";
	public String errorMessage = "";
}
