/*
 * Receives the Wi-Fi scan outcome: onResult gets the raw reply text and the parsed access points,
 * and onError gets a failed request.
 */
package com.galsaza.action;

import java.util.List;

import com.galsaza.model.ApInfo;

public interface ApListListener {
	/**
	 * 获取结果时发生了错误
	 */
	public void onError();

	/**
	 * 成功获取了结果
	 */
	public void onResult(String result, List<ApInfo> aplist);
}
