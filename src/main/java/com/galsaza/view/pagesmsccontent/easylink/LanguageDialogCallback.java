/*
 * Acts on the language confirmation dialog. Confirming with a non-empty code shows a please-wait
 * indicator and asks AlexaLanguageApi.setAlexaLanguage to set it on the device, reporting back to
 * a LanguageUpdateCallback. An empty code sends nothing. The dialog is dismissed on confirm and on
 * cancel alike.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.app.Dialog;
import android.text.TextUtils;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlexaLanguageApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.OkNewDialogListener;

final class LanguageDialogCallback implements OkNewDialogListener {
	
	final String language;
	final DeviceItem device;
	final ChooseLanguageFragment owner;
	
	LanguageDialogCallback(ChooseLanguageFragment lanFrag, String lan, DeviceItem deviceItem){
		owner = lanFrag;
		language = lan;
		device = deviceItem;
	}
	
	@Override
	public final void onConfirm(Dialog dialog) {
		if (!TextUtils.isEmpty(language)){
    		WAApplication.instance.showLoading(owner.getActivity(), true, owner.getActivity().getString(R.string.Please_wait));
    		AlexaLanguageApi.setAlexaLanguage(device, language, new LanguageUpdateCallback(this));
    	}
    	dialog.dismiss();
	}

	@Override
	public final void onCancel(Dialog dialog)
    {
        dialog.dismiss();
    }



}
