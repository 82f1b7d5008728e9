/*
 * Finishes a delete-favorite request the same way AddFavoriteResponseHandler finishes an add, but
 * uses the delete messages; IHeartFragment has a delFavoriteHandler field of this type. On success
 * it also asks IHeartRadioActions to refresh the favorites and then runs the fragment's
 * onDelFavoriteSuccess hook.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.api.IHeartRadioActions;
import com.galsaza.app.WAApplication;
import com.galsaza.net.BaseResponseHandler;

import org.apache.http.Header;

/**
 * Result of the delete-favorite request; both outcomes hide the loading overlay, show a message
 * and close the options menu.
 */
final class DelFavoriteResponseHandler extends BaseResponseHandler {
	final IHeartFragment fragment;

	DelFavoriteResponseHandler(IHeartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, byte[] arg2,
			Throwable arg3) {
		WAApplication.instance.showLoading(fragment.getActivity(), false,
				null);
		WAApplication.instance.showMessage(fragment.getActivity(),
				fragment.getString(R.string.ihr_delfavorite_fail));

		// The null and isShowing checks make this a no-op when the options menu is absent or
		// already closed.
		if (fragment.optionsDialog != null && fragment.optionsDialog.isShowing()) {
			fragment.optionsDialog.dismiss();
		}
	}

	@Override
	public final void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		WAApplication.instance.showLoading(fragment.getActivity(), false,
				null);
		WAApplication.instance.showMessage(fragment.getActivity(),
				fragment.getString(R.string.ihr_delfavorite_success));

		if (fragment.optionsDialog != null && fragment.optionsDialog.isShowing()) {
			fragment.optionsDialog.dismiss();
		}

		// The refresh is requested before onDelFavoriteSuccess, so a subclass hook runs after the
		// favorites reload has been asked for.
		IHeartRadioActions.refreshFavorites(false, null);
		fragment.onDelFavoriteSuccess();
	}
}
