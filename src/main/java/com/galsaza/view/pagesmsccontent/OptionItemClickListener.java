/*
 * Turns a tap on a default-mode menu row into an action on SongOptionsFragment, switching on the
 * tapped item's id rather than its position. Ids 0, 3, 4 and 5 call the fragment's favourites,
 * playlist and queue actions, and 8 and 9 call its overridable hooks. Ids 6 and 7 are handled
 * here: they open an artist or album page for the track at the dialog's selectedIndex. Each takes
 * one of three routes: a detail page for tracks whose source is "Tidal", a local page when the
 * track carries an id, or a search by name whose callback takes over.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MenuItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.tidal.ArtistQuery;
import com.galsaza.model.online.artist.ArtistInfo;
import com.galsaza.action.ResultParser;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.dlg.OnItemClickListener;
import com.galsaza.view.pagesmsccontent.albums.AlbumListFragment;
import com.galsaza.view.pagesmsccontent.singer.SingerSongsFragment;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalArtistDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalTracksDetailFragment;

import java.util.List;

final class OptionItemClickListener implements OnItemClickListener {
    final SongOptionsFragment fragment;

    OptionItemClickListener(SongOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos, List<MenuItem> list) {
        // Unmatched ids, including the -1 given to hidden rows, fall to the default and do
        // nothing.
        switch (list.get(pos).id) {
            case 0:
                fragment.removeFromFavorites();
                break;
            case 3:
                fragment.addToFavorites();
                break;
            case 4:
                fragment.showPlaylistPicker();
                break;
            case 5:
                fragment.appendToQueue();
                break;
            case 6:
                // When detached nothing happens and the dialog stays open.
                if (fragment.isAttached()) {
                    MusicTrack2 musicTrack = fragment.optionsDialog.tracks.get(fragment.optionsDialog.selectedIndex);
                    // A "Tidal" track opens an artist detail page built from its artist name and
                    // artistID.
                    if (musicTrack.source.equals("Tidal")) {
                        TidalArtistDetailFragment artistDetailFragment = new TidalArtistDetailFragment();
                        ArtistQuery item = new ArtistQuery();
                        item.name = musicTrack.artist;
                        item.artistId = musicTrack.artistID;
                        artistDetailFragment.setArtist(item, "artists");
                        FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, artistDetailFragment, true);
                        fragment.getActivity();
                        fragment.optionsDialog.dismiss();
                    } else if (musicTrack.artistID != 0L) {
                        ArtistInfo artistQuery = new ArtistInfo();
                        artistQuery.artistId = musicTrack.artistID;
                        artistQuery.name = musicTrack.artist;
                        // The page image comes from the album-art cache lookup for this track.
                        artistQuery.imageUrl = AlbumArtLoader.getCachedUrl(musicTrack);
                        SingerSongsFragment singerSongsFragment = new SingerSongsFragment();
                        singerSongsFragment.setArtist(artistQuery);
                        FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, singerSongsFragment, true);
                        fragment.getActivity();
                        fragment.optionsDialog.dismiss();
                    } else {
                        // Without an artist id the artist is searched by name. The loading
                        // indicator stays up and the dialog stays open; ArtistSearchCallback gets
                        // the fragment and track to finish the job.
                        WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
                        ResultParser.searchArtist(musicTrack.artist, 1, new ArtistSearchCallback(fragment, musicTrack));
                        break;
                    }
                }
                break;
            case 7:
                if (fragment.isAttached()) {
                    MusicTrack2 musicTrack = fragment.optionsDialog.tracks.get(fragment.optionsDialog.selectedIndex);
                    if (musicTrack.source.equals("Tidal")) {
                        TidalTracksDetailFragment tracksDetailFragment = new TidalTracksDetailFragment();
                        // A "Tidal" track opens a track detail page built from the track itself.
                        tracksDetailFragment.setItem(MediaItem.fromTrack(musicTrack), "albums", false);
                        FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, tracksDetailFragment, true);
                        fragment.getActivity();
                        fragment.optionsDialog.dismiss();
                    } else if (musicTrack.albumID > 0L) {
                        AlbumListFragment albumListFragment = new AlbumListFragment();
                        // The album id is turned into a decimal string by concatenation and
                        // formatted into the third argument of setItem.
                        String title = String.format("http://api.dongting.com/song/album/%s", "" + musicTrack.albumID);
                        // This writes into the track object held in the dialog's list, so the
                        // cached art URL stays on that track after navigation.
                        musicTrack.albumArtUri = AlbumArtLoader.getCachedUrl(musicTrack);
                        albumListFragment.setItem(musicTrack, true, title);
                        FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, albumListFragment, true);
                        fragment.getActivity();
                        fragment.optionsDialog.dismiss();
                    } else {
                        WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
                        // Search by album name; AlbumSearchCallback finishes, and the loading
                        // indicator and open dialog are left to it.
                        ResultParser.searchAlbum(musicTrack.album, 1, new AlbumSearchCallback(fragment, musicTrack));
                        break;
                    }
                }
                break;
            case 8:
                fragment.onExtraActionA();
                break;
            case 9:
                fragment.onExtraActionB();
                break;
            default:
                break;
        }
    }
}
