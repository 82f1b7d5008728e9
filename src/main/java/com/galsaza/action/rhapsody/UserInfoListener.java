/*
 * A callback pair that answers an account request with the account details or a bare failure.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.rhapsody.AccountInfo;

/**
 * The Napster (Rhapsody) account that the speaker keeps, or the failure to get it.
 */
public interface UserInfoListener {
	void onSuccess(AccountInfo info);

	void onFailure();
}
