/*
 * Dismiss listener that showPopupAndLoad sets on the popup; dismissing the popup changes no
 * fragment state.
 */
package com.galsaza.view.pagesmsccontent;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener
    {
        final BaseContentFragment fragment;
		@Override
		public final void onDismiss()
		{
			fragment.getActivity();
		}
		PopupDismissListener(BaseContentFragment baseContentFragment)
			{
				fragment = baseContentFragment;
			}
    }
