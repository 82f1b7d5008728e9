package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * Base of the music pages shown in the content container: the favourites and folders store, the
 * registry of pages shown, the empty-state view (R.id.emtpy_layout) and the refresh that runs when
 * the page comes back into view or the play status changes.
 */
public abstract class BaseMusicFragment extends MusicContentFragment
{
    public static final PageRegistry pageRegistry = new PageRegistry();
    public final MusicStore musicStore = new MusicStore();

    @Override
    public void onResume()
    {
        super.onResume();
        pageRegistry.show(this);
        onResumeRefresh();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        pageRegistry.close(this);
    }

    /**
     * Redraws what the page shows when it comes back into view; pages with a list override it.
     */
    public void onResumeRefresh()
    {
        if (rootView != null)
        {
            rootView.invalidate();
        }
    }

    /**
     * Called when the play status of the active device changes, so the page marks what plays.
     */
    public void refresh()
    {
        onResumeRefresh();
    }

    protected void setEmptyVisible(View view, boolean shown)
    {
        showEmptyView(view, shown);
    }

    public void showEmptyView(boolean shown)
    {
        setEmptyVisible(rootView, shown);
    }
}
