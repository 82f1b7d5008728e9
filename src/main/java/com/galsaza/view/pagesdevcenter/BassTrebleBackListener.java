package com.galsaza.view.pagesdevcenter;

import android.view.View;

/**
 * Back button of the bass and treble screen: closes it.
 */
final class BassTrebleBackListener implements View.OnClickListener {
    final BassTrebleActivity activity;

    BassTrebleBackListener(BassTrebleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
