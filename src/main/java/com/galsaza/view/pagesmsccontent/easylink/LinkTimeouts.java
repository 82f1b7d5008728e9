package com.galsaza.view.pagesmsccontent.easylink;

/**
 * 配网的超时时间
 *
 */
public final class LinkTimeouts {
	/**
	 *  配网的超时时间
	 */
	public static long timeoutMillis = 1000 * 60L;
}
