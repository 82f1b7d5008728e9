/*
 * Handles the first HTTP step of adding a favorite: a non-null, non-empty response string goes to
 * IHeartRadioActions.addFavoriteWithCategory with the category "CR". A failure hides the
 * fragment's loading overlay and shows the add-failed message.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.api.IHeartRadioActions;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

final class AddFavoriteCallback extends HttpCallback {
	final IHeartFragment fragment;

	AddFavoriteCallback(IHeartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(String arg0) {
		super.onSuccess(arg0);

		String strContent = arg0;
		if (strContent == null || strContent.length() == 0)
			return;

		// The response handler is created once and kept on the fragment, so later adds reuse the
		// same instance.
		if (fragment.addFavoriteHandler == null)
			fragment.addFavoriteHandler = new AddFavoriteResponseHandler(
					fragment);

		IHeartRadioActions.addFavoriteWithCategory("CR", strContent,
				fragment.addFavoriteHandler);
	}

	@Override
	public final void onFailure(Throwable arg0) {
		super.onFailure(arg0);

		WAApplication.instance.showLoading(fragment.getActivity(), false,
				null);
		WAApplication.instance.showMessage(fragment.getActivity(),
				fragment.getString(R.string.ihr_addfavorite_fail));
	}
}
