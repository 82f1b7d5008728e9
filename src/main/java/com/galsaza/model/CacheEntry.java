/*
 * Plain holder for one cached response; body starts as an empty array while content starts null.
 */
package com.galsaza.model;

/**
 * A stored response of a music service: the request address (key), the member it belongs to
 * (userId, empty for public lists), its body, and a header that marks it as present.
 */
public class CacheEntry {
	public String key = "";
	public String userId = "";
	public String header = "";
	public byte[] content = null;
	public byte[] body = new byte[0];
}
