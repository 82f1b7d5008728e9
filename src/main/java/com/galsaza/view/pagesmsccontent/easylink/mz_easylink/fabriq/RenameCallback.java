/*
 * Receives the name picked in the rename dialog and posts SetTitleRunnable on the fragment's
 * handler to display it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.view.dlg.ItemSelectListener;

final class RenameCallback implements ItemSelectListener {
	final DevSettingFragment owner;

	RenameCallback(DevSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemSelected(String text) {
		owner.handler.post(new SetTitleRunnable(this, text));
	}
}
