/*
 * Shows one row per downloaded album in a plain ListView added in code to the base page's
 * contentBox. The adapter starts empty; every onResume browses the DOWNLOAD source for albums with
 * a fresh AlbumListCallback, which refills the adapter through handler, so coming back to the page
 * reloads the names.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.EntryPageFragment;

/**
 * The page that the menu's "downloaded" entry opens: the albums downloaded to the active speaker's
 * card (a browse of its DOWNLOAD folder); a tap opens the album's page (DownloadAlbumFragment).
 */
public final class DownloadedFragment extends EntryPageFragment
{
    ListView albumList;
    ArrayAdapter<String> albums;
    /**
     * Created with the fragment, so callbacks posted to it run on the looper of the thread that
     * constructed this page.
     */
    final Handler handler = new Handler();

    @Override
    protected int getTitleRes()
    {
        return R.string.title_downloaded;
    }

    @Override
    public void initViews()
    {
        albumList = new ListView(getActivity());
        albums = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        albumList.setAdapter(albums);
        albumList.setOnItemClickListener(new AlbumClickListener(this));
        contentBox.addView(albumList);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        PlaybackService.browseMedia("DOWNLOAD", "BrowseMedia", "Album", "", 1, new AlbumListCallback(this));
    }
}
