/*
 * Gives every music page in the content container the same lifecycle: onResume reports the page to
 * the shared pageRegistry and then runs onResumeRefresh, and onDestroy takes it out again. refresh
 * reuses onResumeRefresh, so a page overrides one method for both cases. Each instance owns its
 * own MusicStore and AlbumDao. selectedItem is set elsewhere for the options menu and read by
 * removeCurrentItem overrides.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.app.WAApplication;

import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * Base of the music pages shown in the content container: the favourites and folders store, the
 * registry of pages shown, the empty-state view (R.id.emtpy_layout) and the refresh that runs when
 * the page comes back into view or the play status changes.
 */
public abstract class BaseMusicFragment extends MusicContentFragment
{
    /**
     * Static, so one registry holds the pages of every instance; each page adds itself on resume
     * and removes itself on destroy.
     */
    public static final PageRegistry pageRegistry = new PageRegistry();
    public final MusicStore musicStore = new MusicStore();
    /**
     * The stored folders of songs (AlbumDao), under the name the folder pages use.
     */
    public final AlbumDao albumDao = new AlbumDao();
    /**
     * The song whose options menu is open.
     */
    public MusicTrack2 selectedItem = null;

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
        // rootView is null until the page has built its view, so a resume before that redraws
        // nothing.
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

    /**
     * Watches the list's scrolling (BaseContentFragment.bindScrollListener).
     */
    protected final void setupListView(ListView list)
    {
        bindScrollListener(list);
    }

    /**
     * Shows the wait dialog while the page loads, and hides it once loading is complete.
     */
    public final void setLoadComplete(boolean complete)
    {
        // complete true hides the dialog with no text; false shows it with the pleasewait string.
        WAApplication.instance.showLoading(getActivity(), !complete, complete ? null : getString(R.string.pleasewait));
    }

    /**
     * The options menu's delete of selectedItem; pages that can delete override it.
     */
    public void removeCurrentItem()
    {
        // optionsDialog may be null, in which case there is nothing to close.
        if (optionsDialog != null)
        {
            optionsDialog.dismiss();
        }
    }

    /**
     * Puts the page back as it was before its list loaded; pages that keep such state override it.
     */
    public void resetState()
    {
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
