/*
 * Registered by bindListeners on the search dialog; on dismiss it only calls owner.getActivity(),
 * so closing the dialog loads nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
    final MusicSearchFragment owner;

    DismissListener(MusicSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.getActivity();
    }
}
