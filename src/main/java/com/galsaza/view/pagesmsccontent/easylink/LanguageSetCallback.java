/*
 * Receives the language the speaker reports for ChooseLanguageFragment, and both success and
 * failure hide the loading indicator. A non-null answer is stored in selectedLanguage, and en-US,
 * en-GB and de-DE send messages 1, 2 and 3 to the fragment's handler. Any other code is stored
 * without a message, and a failure leaves selectedLanguage unchanged.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class LanguageSetCallback extends HttpCallback {
	final ChooseLanguageFragment owner;

	LanguageSetCallback(ChooseLanguageFragment chooselanguagefragment) {
		super();
		owner = chooselanguagefragment;
	}

	@Override
	public final void onSuccess(String s) {
		super.onSuccess(s);
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		if (s != null) {
			owner.selectedLanguage = s;
			if (s.equals("en-US")) {
				owner.handler
						.sendEmptyMessage(1);
			}
			else if(s.equals("en-GB")){
				owner.handler
				.sendEmptyMessage(2);
			}else if(s.equals("de-DE")){
				owner.handler
				.sendEmptyMessage(3);
			}
		}
	}

	@Override
	public final void onFailure(Throwable throwable) {
		super.onFailure(throwable);
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}
