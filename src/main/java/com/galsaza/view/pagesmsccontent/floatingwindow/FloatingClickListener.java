/*
 * Starts MusicContentPagersActivity from the service context when the overlay is tapped.
 */
package com.galsaza.view.pagesmsccontent.floatingwindow;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * A tap on the floating window: the main screen comes back to the front.
 */
final class FloatingClickListener implements View.OnClickListener
{
    final FloatingWindowService service;

    FloatingClickListener(FloatingWindowService service)
    {
        this.service = service;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(service, MusicContentPagersActivity.class);
        // NEW_TASK is required to start an activity from a service context; REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        service.startActivity(intent);
    }
}
