/*
 * Shows one artist with three tabs, for tracks, albums and similar artists, each shown as a child
 * fragment inside a container. The caller sets the artist, its data lists and the starting tab
 * before the view is created. initViews shows the starting tab directly, and after that
 * ArtistTabListener swaps child fragments as the selected tab changes. The child fragments and
 * lists are package fields because that listener and ArtistMoreClickListener read them.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.SimilarArtist;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

public final class ArtistMoreFragment extends RhapsodyFragment {
   ArtistItem artist;

   /**
    * The views below are assigned in initViews and read by ArtistMoreClickListener and
    * ArtistTabListener.
    */
   Button backButton = null;
   TextView titleView = null;
   Button moreButton = null;
   private TextView artistNameView = null;
   List<Track> tracks;
   /**
    * Child fragments start null, and each is created when its tab is first shown and then reused.
    */
   ArtistTracksFragment tracksFragment = null;

   List<Album> albums;
   ArtistAlbumsFragment albumsFragment = null;

   SimilarArtist similarArtists;
   ArtistSimilarFragment similarFragment = null;
   private RadioGroup radioGroup;
   private RadioButton radioOne;
   private RadioButton radioTwo;
   private RadioButton radioThree;

   /**
    * 0 is tracks, 1 is albums and 2 is similar artists. With the default of -1, no tab is checked,
    * no child fragment is shown and the title is left unset.
    */
   private int tab = -1;

   /**
    * A single listener serves both header buttons and tells them apart by which view was clicked.
    */
   private View.OnClickListener clickListener = new ArtistMoreClickListener(this);
   FrameLayout container = null;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // initViews must run before bindListeners, so that radioGroup.check in initViews runs while
      // no change listener is set yet.
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.frag_rhapsody_artist_more, null);
         initViews();
         bindListeners();
         applyBackground();
      }
      return rootView;
   }

   public void setTab(int tab) {
      this.tab = tab;
   }

   public void setArtist(ArtistItem artist) {
      this.artist = artist;
   }

   public void setSimilarArtists(SimilarArtist artists) {
      this.similarArtists = artists;
   }

   public void setTracks(List<Track> tracks) {
      this.tracks = tracks;
   }

   @Override
   public void initViews() {
      this.backButton = ((Button) this.rootView.findViewById(R.id.vback));
      this.titleView = ((TextView) this.rootView.findViewById(R.id.vtitle));
      this.moreButton = ((Button) this.rootView.findViewById(R.id.vmore));
      this.moreButton.setVisibility(View.VISIBLE);
      this.moreButton.setBackgroundResource(R.drawable.select_icon_search_make);
      // The container is looked up by tag and then given an id, because replaceFragment places
      // child fragments by container id.
      this.container = ((FrameLayout) this.rootView.findViewWithTag("artist_more_container"));
      // The id is the current uptime in milliseconds cast to int. For example, an uptime of 123456
      // ms gives id 123456.
      this.container.setId((int) SystemClock.uptimeMillis());

      artistNameView = (TextView) rootView.findViewById(R.id.artist_name);
      // The name is only filled in if setArtist was called before the view was created.
      if (artist != null) {
         artistNameView.setText(artist.name);
      }

      radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_tab);

      radioOne = (RadioButton) rootView.findViewById(R.id.radio_one);
      radioTwo = (RadioButton) rootView.findViewById(R.id.radio_two);
      radioThree = (RadioButton) rootView.findViewById(R.id.radio_three);
      radioOne.setText(resources12.getString(R.string.Tracks));
      radioTwo.setText(resources12.getString(R.string.Albums));
      radioThree.setText(resources12.getString(R.string.similar_artists));

      // Each branch checks its radio button, sets the upper-cased title and shows the matching
      // child fragment. The listener is not bound yet, so the check call does not trigger
      // ArtistTabListener.
      if (tab == 0) {
         radioGroup.check(R.id.radio_one);
         titleView.setText(resources12.getString(R.string.Tracks).toUpperCase());

         tracksFragment = new ArtistTracksFragment();
         tracksFragment.setArtist(artist);
         // The child fragment gets the tracks list as it stands now, so setTracks must be called
         // before the view is created.
         tracksFragment.setTracks(tracks);
         FragmentNavigator.replaceFragment(getActivity(), container.getId(), tracksFragment, false);
      } else if (tab == 1) {
         radioGroup.check(R.id.radio_two);
         titleView.setText(resources12.getString(R.string.Albums).toUpperCase());

         albumsFragment = new ArtistAlbumsFragment();
         // The albums list is handed over now, so setAlbums must be called before the view is
         // created.
         albumsFragment.setAlbums(albums);
         FragmentNavigator.replaceFragment(getActivity(), container.getId(), albumsFragment, false);
      } else if (tab == 2) {
         radioGroup.check(R.id.radio_three);
         titleView.setText(resources12.getString(R.string.similar_artists).toUpperCase());

         similarFragment = new ArtistSimilarFragment();
         similarFragment.setArtist(similarArtists);
         FragmentNavigator.replaceFragment(getActivity(), container.getId(), similarFragment, false);
      }
   }

   @Override
   public void bindListeners() {
      this.backButton.setOnClickListener(this.clickListener);
      this.moreButton.setOnClickListener(this.clickListener);
      // From here on, tab changes are handled by ArtistTabListener, which reuses any child
      // fragment already created above.
      radioGroup.setOnCheckedChangeListener(new ArtistTabListener(this));
   }

   @Override
   public void applyBackground() {
      this.rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
   }


   public void setAlbums(List<Album> albums) {
      this.albums = albums;
   }
}
