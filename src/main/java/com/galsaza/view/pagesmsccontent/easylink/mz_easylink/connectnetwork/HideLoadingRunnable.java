/*
 * Posted by RetryConnectRunnable 10 seconds after its retry; it hides the loading indicator and
 * then calls LinkConnectNetworkFragment.retryConnection for the same fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable
    implements Runnable
{

            HideLoadingRunnable(RetryConnectRunnable retryconnectrunnable)
            {
                retry = retryconnectrunnable;
            }

            public final void run()
            {
                WAApplication.instance.showLoading(retry.task.fragment.getActivity(), false, null);
                LinkConnectNetworkFragment.retryConnection(retry.task.fragment);
            }

            final RetryConnectRunnable retry;
}
