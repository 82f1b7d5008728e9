/*
 * Runs on the fragment's handler. It puts the picked name into the device-name view and then has
 * ConfigManager save its configuration.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.model.config.ConfigManager;

final class SetTitleRunnable implements Runnable {
	final RenameCallback owner;
	final String text;

	SetTitleRunnable(RenameCallback callback, String stringResult) {
	    owner = callback;
	    text = stringResult;
	}

	@Override
	public void run() {
        owner.owner.deviceNameView.setText(text);
        ConfigManager.getInstance().save();
	}
}
