/*
 * The account fields come from IHeartInfo; the one added field is the status text, which is empty
 * by default.
 */
package com.galsaza.model.result;

import com.galsaza.model.iheart.IHeartInfo;

/**
 * The speaker's answer about the iHeartRadio account it keeps: the account, and its status
 * ("Auto_Define" when one is signed in, "not login", or "action timeout").
 */
public class LoadResult extends IHeartInfo {
	public String status = "";
}
