/*
 * Hides the application loading dialog for the fragment's current activity. showLoadingDialog
 * posts it 5000 ms later, so the dialog closes even if no load finishes.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class HideLoadingTask implements Runnable
    {
        final BaseContentFragment fragment;

        @Override
		public final void run()
        {
            WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        }


        HideLoadingTask(BaseContentFragment baseContentFragment)
        {
            fragment = baseContentFragment;
        }
    }
