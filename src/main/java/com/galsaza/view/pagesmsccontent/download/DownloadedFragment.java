package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's "downloaded" entry opens: the albums downloaded to the phone. The
 * download area's pages (DownloadAlbumFragment) do not build yet; they join here through that
 * area's issue.
 */
public final class DownloadedFragment extends EntryPageFragment
{
    @Override
    protected int getTitleRes()
    {
        return R.string.title_downloaded;
    }
}
