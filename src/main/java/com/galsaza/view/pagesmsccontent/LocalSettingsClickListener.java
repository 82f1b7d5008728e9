/*
 * Starts LocalSettingActivity from the menu fragment on each click.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesdevcenter.local.LocalSettingActivity;

/**
 * The menu's local settings button: opens the app's own settings (version, FAQ, feedback).
 */
final class LocalSettingsClickListener implements View.OnClickListener
{
    final MenuFragment fragment;

    LocalSettingsClickListener(MenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // A click after the fragment was detached has no activity to start from, so it is ignored.
        if (fragment.getActivity() != null)
        {
            fragment.startActivity(new Intent(fragment.getActivity(), LocalSettingActivity.class));
        }
    }
}
