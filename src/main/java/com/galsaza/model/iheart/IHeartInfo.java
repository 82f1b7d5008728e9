/*
 * Plain string fields that start empty rather than null, filled in by callers.
 */
package com.galsaza.model.iheart;

/**
 * The iHeartRadio account signed in on a speaker: profile id, name, password and session token.
 */
public class IHeartInfo {
    public String userId = "";
    public String userName = "";
    public String password = "";
    public String token = "";
}
