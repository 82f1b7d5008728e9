/*
 * Handles the logout confirmation dialog. Cancel only dismisses it. Confirm clears loggedIn, shows
 * the loading overlay and sends the request that LoginResponseCallback answers.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.OPURES.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dlg.NoticeDialog;
import com.galsaza.view.dlg.NoticeDialogListener;

final class LogoutConfirmCallback implements NoticeDialogListener {
	final DevSettingFragment owner;
	final NoticeDialog dialog;

	LogoutConfirmCallback(DevSettingFragment devSettingFragment, NoticeDialog noticeDialog) {
		owner = devSettingFragment;
		dialog = noticeDialog;
	}

	@Override
	public void onConfirm() {
	    dialog.dismiss();
        // Cleared before the request, and even with no device, so the next log-button tap takes
        // the login branch whatever the response.
        owner.loggedIn = false;

		if (owner.device == null)
			return;

		String wait = owner.resources.getString(R.string.pleasewait);
		WAApplication.instance.showLoading(owner.getActivity(), true, wait);

		if (owner.handler != null) {
			// A 20 s fallback hides the overlay if no response arrives.
			owner.handler.postDelayed(new HideLoadingAfterWait(owner), 20000);
			AlexaManager.fetchProfile(owner.device, new LoginResponseCallback(owner));
		}
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}
}
