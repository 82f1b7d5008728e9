/*
 * Built from the default locale at each call; a locale without a country gives the language alone,
 * for example "en".
 */
package com.galsaza.utils;

import java.util.Locale;

/**
 * The phone's language as web services are told it (Accept-Language, for example "en-US").
 */
public final class LocaleUtils {

	private LocaleUtils() {
	}

	public static String getAcceptLanguage() {
		Locale locale = Locale.getDefault();
		return locale.getCountry().length() == 0 ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
	}
}
