/*
 * Adds the session fields to PasswordLoginInfo's account fields. All of them start as empty
 * strings, so an absent value reads as "" and never as null.
 */
package com.galsaza.model.tidal;

/**
 * The signed-in TIDAL session: the account, its user id, session id and country code from the
 * sign-in, and the status that the speaker reports for the account ("Auto_Define" when it holds
 * one, "not login" when it doesn't).
 */
public class TidalUserInfo extends PasswordLoginInfo {
	public String userId = "";
	public String sessionId = "";
	public String sessionToken = "";
	public String accessToken = "";
	public String countryCode = "";
	public String avatarUrl = "";
	public String status = "";
}
