/*
 * A plain serializable record; LoginResponse.toAccount fills it and sets status to Auto_Define,
 * and limited starts false.
 */
package com.galsaza.model.rhapsody;

/**
 * The signed-in Napster (Rhapsody) member: name, password, the access token and user id of the API, the account state.
 */
public class AccountInfo implements java.io.Serializable {
	public String username = "";
	public String password = "";
	public String accessToken = "";
	public String userId = "";
	public String status = "";
	public String state = "";
	public boolean limited = false;
}
