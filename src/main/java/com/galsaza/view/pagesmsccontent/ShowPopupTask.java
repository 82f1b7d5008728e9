/*
 * Runs on uiHandler from PlayServiceCallback. It fills the popup built by showPopup with the
 * returned list and shows it over pendingItem's rootView. It is skipped when there is no popup,
 * the popup is already showing, or rootView is null.
 */
package com.galsaza.view.pagesmsccontent;

import java.util.List;

final class ShowPopupTask implements Runnable
{
	final PlayServiceCallback callback;
	final List list;
	
	@Override
	public final void run()
	{
		if (callback.fragment.popup != null)
		{
			if (!callback.fragment.popup.isShowing())
			{
				if (callback.fragment.pendingItem.rootView != null)
				{
					callback.fragment.getActivity();
					callback.fragment.popup.setItems(list);
					callback.fragment.popup.showAtLocation(callback.fragment.pendingItem.rootView, 17, 0, 0);
				}
			}
		}
	}
	
	ShowPopupTask(PlayServiceCallback playServiceCallback, List list1)
	{
		callback = playServiceCallback;
		list = list1;
	}
}
