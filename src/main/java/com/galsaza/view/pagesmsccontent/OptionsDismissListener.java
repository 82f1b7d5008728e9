/*
 * Forwards dialog dismissal to SongOptionsFragment.onDialogDismissed, a static method, so the held
 * fragment reference goes unused.
 */
package com.galsaza.view.pagesmsccontent;

final class OptionsDismissListener implements com.galsaza.view.dlg.OnDismissListener {
    final SongOptionsFragment fragment;

    OptionsDismissListener(SongOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        SongOptionsFragment.onDialogDismissed();
    }
}
