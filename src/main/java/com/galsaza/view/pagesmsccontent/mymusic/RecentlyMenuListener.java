/*
 * Handles the two entries of RecentlyPlayedFragment's more menu, each of which first dismisses the
 * showing dialog. Opening starts TabMusicRecentlyMgtActivity with key 0 and the stored recently
 * played list. Clearing hands over to showRecentlyQueue.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.Intent;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.view.dlg.MoreMenuListener;

import java.io.Serializable;

final class RecentlyMenuListener implements MoreMenuListener {
    final RecentlyPlayedFragment owner;

    RecentlyMenuListener(RecentlyPlayedFragment arg1) {
        super();
        this.owner = arg1;
    }

    @Override
    public final void onOpenQueue() {
        if(this.owner.menuDialog.isShowing()) {
            this.owner.menuDialog.dismiss();
        }

        RecentlyPlayedFragment v0 = this.owner;
        Intent v1 = new Intent(v0.getActivity(), TabMusicRecentlyMgtActivity.class);
        v1.putExtra("recently_key", 0);
        // The list is read fresh from LastPlayedDao, not taken from the adapter; the cast requires
        // the returned list to be Serializable.
        v1.putExtra("recently_list", ((Serializable)new LastPlayedDao().getRecentPlayed()));
        v0.startActivity(v1);
    }

    @Override
    public final void onClearQueue() {
        if(this.owner.menuDialog.isShowing()) {
            this.owner.menuDialog.dismiss();
        }

        RecentlyPlayedFragment.showRecentlyQueue(this.owner);
    }
}
