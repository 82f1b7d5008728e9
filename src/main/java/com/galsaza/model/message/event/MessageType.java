/*
 * One constant covers both directions; LoginStatus.loggedIn tells which.
 */
package com.galsaza.model.message.event;

/**
 * Kinds of MessageEvent: the iHeartRadio account signed in or out.
 */
public enum MessageType {
	IHEART_LOGIN
}
