/*
 * Two ways a request for the speaker's TIDAL account ends: the account, or an error.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.TidalUserInfo;

/**
 * The TIDAL account that the speaker holds, as ActionManager.request reports it.
 */
public interface UserInfoCallback {
	void onUserInfo(TidalUserInfo info);

	void onError();
}
