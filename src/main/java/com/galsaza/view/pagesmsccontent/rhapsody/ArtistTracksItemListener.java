/*
 * Starts playback of an artist's track list when a row is tapped. It builds a request from the
 * artist, builds a list the same length as the owner's tracks and passes both to PlaybackService
 * along with the tapped index.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

final class ArtistTracksItemListener implements AdapterView.OnItemClickListener {
    final ArtistTracksFragment owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int clickedPosition, long id) {
       // Nothing happens without an artist, or when showUpgradeDialogIfNeeded returns true.
       if (this.owner.artist != null && !this.owner.showUpgradeDialogIfNeeded()) {
          // the list has a header row, so item indexes are shifted by one
          int position = clickedPosition - 1;
          // For example, with five tracks, tapping row 3 gives position 2, the third track, while
          // a tap on row 0 gives -1 and is ignored.
          if (position >= 0 && position < this.owner.tracks.size()) {
             Log.i("RHAPSODY", "pos: " + clickedPosition);
             a_2 request = new a_2();
             // The request holds the artist name, a fixed source label and an address built from
             // the artist id with a limit of 100.
             request.b = this.owner.artist.name;
             request.c = "Rhapsody";
             request.d = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s",
                   new Object[] { this.owner.artist.id, "YOUR_API_KEY", Integer.valueOf(100),
                         Integer.valueOf(0)});
             
             // One MusicTrack2 is added per entry in the owner's tracks, so position indexes this
             // list the same way it indexes the fragment's list.
             List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
             for (int i = 0; i < this.owner.tracks.size(); i++) {
                MusicTrack2 track = new MusicTrack2();
                tracks.add(track);
             }
             
             // showLoadingDialog2 runs only after playback has been requested for a valid
             // position.
             PlaybackService.play(request, tracks, position);
             this.owner.showLoadingDialog2();
          }
       }
    }

    ArtistTracksItemListener(ArtistTracksFragment owner) {
       this.owner = owner;
    }
}
