/*
 * Keeps the pinned song/album tab bar of SingerSongsFragment in step with scrolling, and stops
 * image loading while the list moves.
 */
package com.galsaza.view.pagesmsccontent.singer;

import android.view.View;
import android.widget.AbsListView;

final class SongListScrollListener implements AbsListView.OnScrollListener
{
    final SingerSongsFragment songFragment;
    
    SongListScrollListener(final SingerSongsFragment songFragment)
    {
        this.songFragment = songFragment;
    }
    
    @Override
    public final void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
    {
        // findViews adds two header views, the banner and the in-list tab row, at positions 0 and
        // 1. From position 2 on, both are off-screen, so the pinned tabLayout takes the tab row's
        // place.
        if (firstVisibleItem >= 2)
        {
            songFragment.tabLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            songFragment.tabLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int scrollState)
    {
        // Any scroll movement cancels pending image loads; when scrolling stops the shown rows are
        // bound again, so their images load.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            songFragment.imageLoader.cancelAll();
        else
            absListView.invalidateViews();
    }
}
