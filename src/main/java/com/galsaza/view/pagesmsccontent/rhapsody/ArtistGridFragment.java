/*
 * Shows a two-column grid of artists, loaded either as overall top artists or as top artists for
 * one genre. The request starts in onActivityCreated, and one of two lazily created callbacks
 * stores the result in tracks and the adapter. ArtistGridItemListener then reads tracks to open
 * the tapped artist.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Genre2;
import com.galsaza.rhapsody.adapter.ArtistGridAdapter;

import java.util.List;

public final class ArtistGridFragment extends RhapsodyFragment {
   private Genre2 artist = null;
   List<ArtistItem> tracks;
   ArtistGridAdapter adapter;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // initViews has to run before any listener is set, because ptrGridView is only assigned
      // there.
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.frag_rhapsody_gridview, null);
         initViews();
         // Calling the base bindListeners and then setting the item listener here has the same
         // effect as this class's own bindListeners.
         super.bindListeners();
         ptrGridView.setOnItemClickListener(new ArtistGridItemListener(this));
         super.applyBackground();
      }
      return rootView;
   }

   public void setArtist(Genre2 artist) {
      this.artist = artist;
   }

   @Override
   public void initViews() {
      this.ptrGridView = (PTRGridView) this.rootView.findViewById(R.id.vgrid);
      this.ptrGridView.getRefreshableView().setNumColumns(2);

      ptrGridView.getRefreshableView().setHorizontalSpacing(resources12.getDimensionPixelSize(R.dimen.px20));
      ptrGridView.getRefreshableView().setVerticalSpacing(0);
      ptrGridView.setPadding(resources12.getDimensionPixelSize(R.dimen.px20), 0,
            resources12.getDimensionPixelSize(R.dimen.px20), 0);

      // The adapter is created empty and filled later, either by a callback or from tracks that
      // are already loaded.
      adapter = new ArtistGridAdapter(this);
      this.ptrGridView.setAdapter(adapter);
   }

   @Override
   public void bindListeners() {
      super.bindListeners();
      this.ptrGridView.setOnItemClickListener(new ArtistGridItemListener(this));
   }

   @Override
   public void applyBackground() {
      super.applyBackground();
   }

   /**
    * Each callback is created once and then reused for later loads, so its error count carries
    * across requests.
    */
   ArtistCallback tracksCallback = null;
   ArtistGridCallback albumsCallback = null;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      // With no artist set, the fragment loads overall top artists; with one set, it loads top
      // artists for that artist's first genre.
      if (artist == null) {
         // A non-empty tracks list from an earlier load is shown again without making a new
         // request.
         if (tracks == null || tracks.size() == 0) {
            showLoadingMessage(resources12.getString(R.string.loading), 5000L);
            if (tracksCallback == null) {
               tracksCallback = new ArtistCallback(this);
            }
            // At most 100 artists are requested; ArtistCallback.onSuccess stores them in tracks
            // and fills the adapter.
            MusicApi.fetchTopArtists(100, tracksCallback);
         } else {
            adapter.setItems(tracks);
         }
      } else {
         // If the artist has no genres, or genres is null, no request is made and the grid stays
         // empty.
         if (artist.genres != null && artist.genres.size() > 0) {
            if (tracks == null || tracks.size() == 0) {
               showLoadingMessage(resources12.getString(R.string.loading), 5000L);
               if (albumsCallback == null) {
                  albumsCallback = new ArtistGridCallback(this);
               }
               // Only the id of the first genre is used. For example, genres [rock, pop] loads the
               // top artists for rock.
               MusicApi.fetchGenreTopArtists(artist.genres.get(0).id, albumsCallback);
            } else {
               adapter.setItems(tracks);
            }
         }
      }

   }
}
