/*
 * Writes the checkbox state into the active speaker's iHeartRadio profile, reading the current
 * profile through FavoritesFragment.profile and saving it back under the speaker's uuid.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import android.widget.CompoundButton;

import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.IheartProfile;
import com.galsaza.action.iheart.IheartProfileManager;

/**
 * The "explicit content restricted" box of the iHeartRadio settings: checked keeps explicit
 * content from playing ("0"), unchecked allows it ("1").
 */
final class ExplicitContentListener implements CompoundButton.OnCheckedChangeListener
{
    final FavoritesFragment fragment;

    ExplicitContentListener(FavoritesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean restricted)
    {
        // Without an active speaker there is no uuid to store under, so the change is dropped
        // while the box keeps its new state.
        if (WAApplication.instance.activeDevice == null)
        {
            return;
        }
        IheartProfile profile = FavoritesFragment.profile();
        if (profile == null)
        {
            // A fresh IheartProfile is used when none is stored, so the setting can still be
            // saved.
            profile = new IheartProfile();
        }
        profile.explicitContent = restricted ? "0" : "1";
        IheartProfileManager.setProfile(WAApplication.instance.activeDevice.uuid, profile);
    }
}
