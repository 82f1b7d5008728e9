/*
 * Re-enables the reset button. It is posted on the fragment's handler 500 ms after
 * ButtonClickListener disabled it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

final class EnableResetButtonRunnable implements Runnable {
	final ButtonClickListener owner;

	EnableResetButtonRunnable(ButtonClickListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.owner.resetButton.setEnabled(true);
	}
}
