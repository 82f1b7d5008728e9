package com.galsaza.view.pagesdevconfig;

/**
 * Progress of DeviceConfigWaiter: status 0 with the progress (66 to 99) while it waits, 2 when the
 * speaker is back as expected, -3 when two minutes passed without it.
 */
public interface ConfigProgressListener {
	void onProgress(int status, int progress);
}
