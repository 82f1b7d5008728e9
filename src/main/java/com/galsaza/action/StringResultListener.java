/*
 * Receives a raw text reply, or the error of the request that produced it.
 */
package com.galsaza.action;

public interface StringResultListener {
	/**
	 * 成功获取了结果
	 */
	public void onSuccess(String content);
	
	/**
	 * 获取结果时发生了错误
	 */
	public void onFailure(Throwable error);
}
