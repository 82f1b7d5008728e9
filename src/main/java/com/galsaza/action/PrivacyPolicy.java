/*
 * Static entry point that records and queries the privacy-policy agreement flag through
 * PrivacyPreferences.
 */
package com.galsaza.action;

import java.io.Serializable;

public final class PrivacyPolicy implements Serializable {
     
	public static void setPrivacyAgreed()
	{
		PrivacyPreferences.saveAgreement();
	}

    public static boolean isPrivacyAgreed()  {
	   return PrivacyPreferences.loadAgreement();
    }
}
