/*
 * Adds one checkbox to the entry page's contentBox and keeps it in step with the stored profile of
 * the active speaker. The box's state is read from the profile when the views are built, and later
 * changes go back through ExplicitContentListener.
 */
package com.galsaza.view.pagesmsccontent.favorites;

import android.widget.CheckBox;

import com.galsaza.OPURES.R;
import com.galsaza.action.iheart.IheartProfileManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.iheart.IheartProfile;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The iHeartRadio settings page, opened from the play bar's "explicit content restricted" dialog:
 * whether the active speaker's iHeartRadio profile plays explicit content.
 */
public final class FavoritesFragment extends EntryPageFragment
{
    CheckBox explicitBox;

    @Override
    protected int getTitleRes()
    {
        return R.string.settings_item_002;
    }

    @Override
    public void initViews()
    {
        explicitBox = new CheckBox(getActivity());
        explicitBox.setTextColor(getResources().getColor(R.color.white));
        explicitBox.setText(R.string.explicit_content_restricted);
        IheartProfile profile = profile();
        // Only the value "0" counts as restricted; a null profile, a null value or any other value
        // shows the box unchecked.
        explicitBox.setChecked(profile != null && "0".equals(profile.explicitContent));
        // Attached after setChecked, so setting the initial state does not save the profile again.
        explicitBox.setOnCheckedChangeListener(new ExplicitContentListener(this));
        contentBox.addView(explicitBox);
    }

    /**
     * The iHeartRadio profile of the active speaker, or null.
     */
    static IheartProfile profile()
    {
        DeviceItem device = WAApplication.instance.activeDevice;
        // The fragment and its listener both call this, so they read the profile of the same
        // active speaker.
        return device == null ? null : IheartProfileManager.getProfile(device.uuid);
    }
}
