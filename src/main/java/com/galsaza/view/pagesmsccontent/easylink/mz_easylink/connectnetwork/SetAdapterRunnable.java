/*
 * Attaches the fragment's current deviceAdapter to deviceList; ApListCallback posts it with
 * runOnUiThread because views may only be changed on the UI thread.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

final class SetAdapterRunnable
    implements Runnable
{

                SetAdapterRunnable(ApListCallback aplistcallback)
                {
                    callback = aplistcallback;
                }

                public final void run()
                {
                    callback.parent.fragment.deviceList.setAdapter(callback.parent.fragment.deviceAdapter);
                }

                final ApListCallback callback;
}
