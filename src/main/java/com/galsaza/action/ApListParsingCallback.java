/*
 * Parses a device's Wi-Fi scan reply into ApInfo objects for an ApListListener. A reply that is
 * not valid JSON is first cut back to its last complete entry and closed. The "aplist" array is
 * then read entry by entry, and any entry that fails is skipped. onResult follows every successful
 * HTTP reply, even when nothing could be parsed, and onError follows only a request failure.
 */
package com.galsaza.action;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.ApInfo;

final class ApListParsingCallback extends HttpCallback {
	final ApListListener listener;

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

        // A null body becomes empty. It then fails the JSON check below and yields an empty list.
        if (content == null) {
            content = "";
        }

		boolean isLegal = false;
		try {
			new JSONObject(content);
			isLegal = true;
		} catch (Exception e1) {
			e1.printStackTrace();
			isLegal = false;
		}
		
		// 内容不是合法JSON时，截断到最后一个完整的条目并补全
		if(!isLegal){
			// Example: {"aplist":[{"ssid":"a"},{"ss is cut just after the closing brace of the
			// first entry and closed, giving {"aplist":[{"ssid":"a"}]}. A body with no "}," is
			// left unchanged and fails below.
			if (content.lastIndexOf("},") != -1) {
				content = content.substring(0, content.lastIndexOf("},") + 1);
				content = content + "]}";
			}
		}
		
		List<ApInfo> aplist = new ArrayList<ApInfo>();
		
		try {
			JSONArray jsonArray = new JSONObject(content)
					.getJSONArray("aplist");
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject object = jsonArray.getJSONObject(i);
					ApInfo ap = new ApInfo();
					// A key missing from an entry leaves that ApInfo field at its default. A value
					// the getter rejects throws, and the whole entry is dropped.
					if (object.has("auth")) {
						ap.auth = object.getString("auth");
					}
					if (object.has("bssid")) {
						ap.bssid = object.getString("bssid");
					}
					if (object.has("channel")) {
						ap.channel = object.getInt("channel");
					}
					if (object.has("encry")) {
						ap.encry = object.getString("encry");
					}
					if (object.has("rssi")) {
						ap.rssi = object.getInt("rssi");
					}
					if (object.has("ssid")) {
						ap.ssid = object.getString("ssid");
					}
					if (object.has("extch")) {
						ap.extch = object.getInt("extch");
					}

					aplist.add(ap);
				} catch (Exception e) {
					// 忽略某一个Ap导致的错误
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listener != null) {
			// The listener gets the possibly repaired text, not the original body.
			listener.onResult(content, aplist);
		}
	}

	ApListParsingCallback(ApListListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);

		if (listener != null) {
			listener.onError();
		}
	}
}
