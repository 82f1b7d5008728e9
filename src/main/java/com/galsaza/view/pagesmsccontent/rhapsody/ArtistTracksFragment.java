/*
 * Lists an artist's tracks with thin dividers. A row tap starts playback through
 * ArtistTracksItemListener, and the adapter's track callback opens the options menu through
 * ArtistTracksLoadListener. It refreshes the rows when a menu signals that a fragment was hidden.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.OPURES.R;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackAdapter;
import com.galsaza.rhapsody.adapter.TrackClickCallback;

import java.util.List;
import java.util.Observable;

public final class ArtistTracksFragment extends RhapsodyFragment {
   ArtistItem artist;
   List<Track> tracks = null;
   TrackAdapter adapter = null;
   /**
    * Created together with the fragment, so initViews can hand it to the adapter.
    */
   TrackClickCallback loadListener = new ArtistTracksLoadListener(this);

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
         initViews();
         bindListeners();
      }
      return rootView;
   }

   public void setArtist(ArtistItem artist) {
      this.artist = artist;
   }

   public void setTracks(List<Track> tracks) {
      this.tracks = tracks;
   }

   @Override
   public void initViews() {
      this.ptrListView = (PTRListView) this.rootView.findViewById(R.id.vlist);

      // A 2-pixel divider in the percent_40_white color separates the rows.
      Drawable divider = new ColorDrawable(resources12.getColor(R.color.percent_40_white));
      this.ptrListView.getRefreshableView().setDivider(divider);
      this.ptrListView.getRefreshableView().setDividerHeight(2);

      // With no tracks no adapter is set; update then never posts a refresh, because it requires a
      // non-null adapter.
      if (tracks != null && tracks.size() > 0) {
         adapter = new TrackAdapter(this);
         adapter.setTracks(tracks);
         adapter.setTrackClickCallback(loadListener);
         this.ptrListView.setAdapter(adapter);
      }
   }

   @Override
   public void bindListeners() {
      this.ptrListView.setOnItemClickListener(new ArtistTracksItemListener(this));
   }

   @Override
   public void applyBackground() {

   }

   @Override
   public void update(Observable observable, Object data) {
      super.update(observable, data);
      // Only a MenuEvent of type TYPE_FRAGMENT_HIDE triggers a refresh, and only once an adapter
      // exists.
      if (adapter != null && data instanceof MenuEvent && ((MenuEvent) data).getType() == MenuEventType.TYPE_FRAGMENT_HIDE) {
         // The refresh is posted to the handler, so notifyDataSetChanged runs later on that
         // handler's thread instead of inside update.
         handler.post(new ArtistTracksRefreshTask(this));
      }
   }
}
