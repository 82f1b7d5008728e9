/*
 * The speaker's answer itself is not read: success and failure both post IHeartRadioPageRunnable
 * with the menu index, so the page opens whether or not the account request worked.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.DevicePlayInfo;
import com.galsaza.service.DlnaServiceCallback;

/**
 * The iHeartRadio account of the active speaker, asked for by the menu when iHeartRadio has a
 * sign-in: the iHeartRadio page opens once the speaker has answered either way.
 */
final class IHeartRadioAccountCallback implements DlnaServiceCallback
{
    final MenuFragment fragment;
    final int index;

    IHeartRadioAccountCallback(MenuFragment fragment, DevicePlayInfo playInfo, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onFailure()
    {
        openPage();
    }

    @Override
    public final void onSuccess(org.teleal.cling.support.c.a.a.d.b result)
    {
        openPage();
    }

    // The answer comes on the speaker's thread; the page is made on the menu's.
    private void openPage()
    {
        // With no handler, nothing happens on this answer.
        if (fragment.handler != null)
        {
            fragment.handler.post(new IHeartRadioPageRunnable(fragment, index));
        }
    }
}
