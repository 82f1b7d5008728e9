package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlbumDao;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.mymusic.detail.ArtistDetailFragment;
import com.galsaza.view.pagesmsccontent.mymusic.detail.ArtistDetailsFragment;

/**
 * A row picked in a track menu: runs its action on the menu's track.
 */
final class TrackMenuClickListener implements DialogInterface.OnClickListener {
    final TrackMenu menu;

    TrackMenuClickListener(TrackMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MusicTrack2 track = menu.getTrack();
        FragmentActivity activity = menu.fragment.getActivity();
        if (track == null || activity == null || which < 0 || which >= menu.actions.size()) {
            return;
        }
        switch (menu.actions.get(which)) {
        case TrackMenu.PLAY_NEXT:
            org.teleal.cling.support.c.a.a.d.a_2 request = new org.teleal.cling.support.c.a.a.d.a_2();
            request.b = org.teleal.cling.support.c.a.e.a_2.b;
            request.c = org.teleal.cling.support.c.a.e.a_2.b;
            request.d = "";
            request.j = false;
            PlaybackService.appendToQueue(request, track, new TrackQueueCallback(activity));
            break;
        case TrackMenu.FAVORITE:
            AlbumDao albumDao = new AlbumDao();
            if (albumDao.isFavorite(track)) {
                albumDao.removeFavorite(track);
                WAApplication.instance.showMessage(activity, activity.getString(R.string.collect_msc_none));
            } else {
                albumDao.addToFolder(track, TrackMenu.FAVORITES);
                WAApplication.instance.showMessage(activity, activity.getString(R.string.collect_msc_ok));
            }
            break;
        case TrackMenu.SEE_ARTIST:
            ArtistDetailFragment artistPage = new ArtistDetailFragment();
            artistPage.setKeyword(track.artist);
            FragmentNavigator.addFragment(activity, R.id.vfrag, artistPage, true);
            break;
        case TrackMenu.SEE_ALBUM:
            ArtistDetailsFragment albumPage = new ArtistDetailsFragment();
            albumPage.setArtistName(track.album);
            FragmentNavigator.addFragment(activity, R.id.vfrag, albumPage, true);
            break;
        case TrackMenu.DELETE:
            if (menu.fragment instanceof TrackListFragment) {
                ((TrackListFragment) menu.fragment).removeCurrentItem();
            }
            break;
        default:
            break;
        }
    }
}
