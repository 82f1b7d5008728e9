/*
 * A single shared instance with no fields; encrypt changes only its own copy of the key, so one
 * instance serves every caller.
 */
package com.galsaza.view.pagesmsccontent.util;

/**
 * The form in which a sign-in page hands a password on (to the speaker, which keeps the account):
 * each char mixed with a rolling key that starts at the given value, written as two letters.
 */
public final class PasswordEncryptor {
	public static final PasswordEncryptor instance = new PasswordEncryptor();

	private PasswordEncryptor() {
	}

	public String encrypt(String text, char key) {
		StringBuilder out = new StringBuilder();
		// A null or empty text gives an empty string.
		for (int i = 0; text != null && i < text.length(); i++) {
			// Shift binds tighter than ^, so each char is XORed with the high byte of the current
			// key.
			char c = (char) (text.charAt(i) ^ key >> 8);
			key = (char) ((char) ((key + c) * 52845) + 22719);
			// Each char becomes two: c = 27 gives 'B' then 'B', since 27 / 26 = 1 and 27 % 26 = 1.
			out.append((char) (c / 26 + 65)).append((char) (c % 26 + 65));
		}
		return out.toString();
	}
}
