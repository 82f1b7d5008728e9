/*
 * Handles the reply to the update-server query that checkDevice sends to the device. It stores the
 * chosen products.xml address in both FirmwareChecker.productsUrl and the device's
 * updateServerUrl, so later checks of that device skip the query. A failure, a reply containing
 * "unknown", a reply under 10 characters, or no working line falls back to a fixed default server.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import com.galsaza.http.HttpCallback;

import java.util.Scanner;

final class ServerIpHandler extends HttpCallback {

	final FirmwareChecker checker;

	ServerIpHandler(FirmwareChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void onSuccess(String response) {
		super.onSuccess(response);
		Log.i("server IP==>", response);
		if (response.contains("unknown") || response.length() < 10) {
			FirmwareChecker.productsUrl = String.format("http://%s/wifi_audio_image_v2/products.xml", "fwupdate.example:8020");
			checker.device.updateServerUrl = FirmwareChecker.productsUrl;
		} else {
			// Each reply line is treated as a server base. The first one whose products.xml
			// downloads with result 0 is kept, and that download has already refreshed the local
			// products.xml.
			Scanner s = new Scanner(response);
			while (s.hasNextLine()) {
				String serverLine = s.nextLine();
				String item = serverLine + "/products.xml";
				int count = FileDownloader.download(FirmwareChecker.productsXmlPath, item);
				if (count == 0) {
					FirmwareChecker.productsUrl = item;
					checker.device.updateServerUrl = FirmwareChecker.productsUrl;
					return;
				}
			}
			FirmwareChecker.productsUrl = String.format("http://%s/wifi_audio_image_v2/products.xml", "fwupdate.example:8020");
			checker.device.updateServerUrl = FirmwareChecker.productsUrl;
		}
	}

	@Override
	public final void onFailure(Throwable error) {
		super.onFailure(error);
		FirmwareChecker.productsUrl = String.format("http://%s/wifi_audio_image_v2/products.xml", "fwupdate.example:8020");
		checker.device.updateServerUrl = FirmwareChecker.productsUrl;
	}
}
