/*
 * Adds account fields to the token and error of LogoutResult and turns them into an AccountInfo.
 */
package com.galsaza.model.rhapsody;

/**
 * The answer of a sign-in: the token and user id, or the error message.
 */
public class LoginResponse extends LogoutResult {
	public String userId = "";
	public String username = "";
	public String password = "";
	public String state = "";
	public boolean limited = false;

	/** The signed-in account that this answer gives (status Auto_Define). */
	public AccountInfo toAccount() {
		// errorMessage is not read, so callers use this only for a successful answer; the token
		// becomes accessToken.
		AccountInfo info = new AccountInfo();
		info.username = username;
		info.password = password;
		info.accessToken = token;
		info.userId = userId;
		info.state = state;
		info.limited = limited;
		info.status = "Auto_Define";
		return info;
	}
}
