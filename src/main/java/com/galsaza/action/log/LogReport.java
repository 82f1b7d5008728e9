/*
 * A plain holder whose fields start as empty strings, so encoding or writing them meets null only
 * if a caller sets one.
 */
package com.galsaza.action.log;

/**
 * What a user reports from the feedback pages: the app, the subject, how to reach them (email or
 * contact) and the description. FeedbackSender sends it; LogController keeps one that could not be
 * sent.
 */
public final class LogReport {
	public String appName = "";
	public String subject = "";
	public String email = "";
	public String contact = "";
	public String description = "";
}
