/*
 * Plain fields filled by the sign-in flow; every string starts non-null, and loginStatus is "not
 * login" until the flow sets it.
 */
package com.galsaza.model.alexa;

/**
 * The Amazon Alexa sign-in held by a speaker: the code from the sign-in page and the tokens it was
 * exchanged for, and whether the speaker is signed in ("login" once it holds tokens).
 */
public class AlexaAccount {
    public String authCode = "";
    public String accessToken = "";
    public String refreshToken = "";
    public String tokenType = "";
    public String loginStatus = "not login";
}
