/*
 * Sign-in and sign-out results; AccountStoreCallback never passes onSuccess a null AuthInfo.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.AuthInfo;

/**
 * The answer of a TIDAL sign-in or sign-out.
 */
public interface LoginCallback {
	void onSuccess(AuthInfo info);

	void onError();
}
