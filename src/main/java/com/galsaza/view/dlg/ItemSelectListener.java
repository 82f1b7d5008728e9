/*
 * Called once per pick, just before the dialog closes.
 */
package com.galsaza.view.dlg;

/**
 * Gets the name that the user picked in an AliasDialog.
 */
public interface ItemSelectListener {
	void onItemSelected(String text);
}
