/*
 * Handles the reset confirmation dialog. Cancel only dismisses it. Confirm shows a loading overlay
 * and sends the device the restore-to-default command over HTTP, and RestoreResponseCallback
 * carries the device uuid into the polling that follows.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.NoticeDialog;
import com.galsaza.view.dlg.NoticeDialogListener;

final class FactoryResetConfirmCallback implements NoticeDialogListener {
	final DevSettingFragment owner;
	final NoticeDialog dialog;

	FactoryResetConfirmCallback(DevSettingFragment fragment, NoticeDialog dialog) {
		owner = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();

		// The device is read from global state, not from the fragment, and nothing is sent when it
		// is null.
		DeviceItem deviceItem = WAApplication.instance.deviceInfo;
		if (deviceItem != null) {
			String id = deviceItem.uuid;
			String pleasewait = owner.getString(R.string.pleasewait);
			WAApplication.instance.showLoading(owner.getActivity(), true, pleasewait);
			HttpCallback callback = new RestoreResponseCallback(this, id);
			// The request goes directly to the device's IP address.
			HttpClient.get("http://" + deviceItem.ip + "/httpapi.asp?command=restoreToDefault", callback);
		}

	}

	@Override
	public void onCancel() {
        dialog.dismiss();
	}
}
