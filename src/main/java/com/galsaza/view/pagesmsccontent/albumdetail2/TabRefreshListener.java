/*
 * Handles a pull on AddFragment's tabbed search lists by loading the next batch for the visible
 * tab. For tabIndex 0 to 3 it advances that tab's offset by 50 when the tab's increase flag is
 * set, then starts the matching search task with the owner's handler; e.g. tab1Page 0 becomes 50
 * before callTTPodSongSearchingTask runs. Any other tabIndex does nothing.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class TabRefreshListener implements s<ListView> {
	final AddFragment owner;

	TabRefreshListener(AddFragment addfragment) {
		owner = addfragment;
	}

	@Override
	public final void a(PullToRefreshBase<ListView> paramPullToRefreshBase) {
        if (this.owner.tabIndex == 0) {
            if (this.owner.increaseTab0) {
                this.owner.tab0Page += 50;
            }
            this.owner.callTTPodTabSearchingTask(this.owner.handler);
        } else if (1 == this.owner.tabIndex) {
            if (this.owner.increaseTab1) {
                this.owner.tab1Page += 50;
            }
            this.owner.callTTPodSongSearchingTask(this.owner.handler);
        } else if (2 == this.owner.tabIndex) {
            if (this.owner.increaseTab2) {
                this.owner.tab2Page += 50;
            }
            this.owner.callTTPodArtistSearchingTask(this.owner.handler);
        } else if (3 == this.owner.tabIndex) {
            if (this.owner.increaseTab3) {
                this.owner.tab3Page += 50;
            }
            this.owner.callTTPodAlbumSearchingTask(this.owner.handler);
        }
    }
}
