/*
 * Opens the more menu of RecentlyPlayedFragment. It builds a MoreMenuDialog placed at the list's
 * top, wires it to the fragment's menuListener and shows it unless it is already showing.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.view.dlg.MoreMenuDialog;

final class MoreClickListener implements View.OnClickListener {
    final RecentlyPlayedFragment owner;

    MoreClickListener(RecentlyPlayedFragment arg1) {
        super();
        this.owner = arg1;
    }

    @Override
    public final void onClick(View arg5) {
        RecentlyPlayedFragment.shouldShowTips();
        // A new dialog replaces menuDialog on every click, so RecentlyMenuListener always
        // dismisses the latest one.
        this.owner.menuDialog = new MoreMenuDialog(this.owner.getActivity(), 0, this.owner.listView.getTop(), true, false);
        this.owner.menuDialog.setMenuListener(this.owner.menuListener);
        MoreMenuDialog v0 = this.owner.menuDialog;
        if(!v0.isShowing()) {
            v0.show();
        }
    }
}
