/*
 * Persists the privacy agreement as a boolean in a private SharedPreferences file; it is only ever
 * set to true and reads false until then.
 */
package com.galsaza.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

final class PrivacyPreferences
{
	/**
	 * Created when the class loads, so WAApplication.instance must exist by then.
	 */
	static final SharedPreferences prefs = WAApplication.instance.getSharedPreferences("privacy_policy_status", Context.MODE_PRIVATE);

	public static void saveAgreement()
	{
		android.content.SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("has_agree", true);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public static boolean loadAgreement()
	{
		return prefs.getBoolean("has_agree", Boolean.FALSE.booleanValue());
	}
}
