package com.galsaza.view.pagesdevcenter;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of "add music service" tapped: its source goes in or out of the menu.
 */
final class ServiceToggleListener implements AdapterView.OnItemClickListener
{
    final AddMoreServicesActivity activity;

    ServiceToggleListener(AddMoreServicesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.toggle(position);
    }
}
