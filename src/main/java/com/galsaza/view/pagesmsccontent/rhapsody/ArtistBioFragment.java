/*
 * Shows an artist's picture, name and HTML biography on a dark background inside a pull-to-refresh
 * scroll view. The caller stores the artist and biography through setArtistInfo, onCreateView
 * inflates the layout once and caches it in rootView, and onActivityCreated fills the views from
 * the stored values. The back button gets the listener built in the constructor, and the more
 * button is hidden.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pulltorefresh.library.view.PTRScrollView;
import com.galsaza.action.music.ServiceClient;
import com.galsaza.OPURES.R;
import com.galsaza.model.rhapsody.ArtistItem;

public final class ArtistBioFragment extends RhapsodyFragment {

  Button backButton;

  private ImageView artistImage;

  private TextView artistNameView;

  private TextView artistBioView;

  private ArtistItem artist;

  private Button moreButton;

  private TextView titleView;

  /**
   * Biography HTML as given to setArtistInfo; it is replaced by its link-coloured form when the
   * views are filled.
   */
  private String bioText;

  private android.view.View.OnClickListener clickListener;

  public ArtistBioFragment() {
    clickListener = new BackClickListener(this);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
    // The view is built only on the first call; later calls return the same cached view, so the
    // listener and background are applied once.
    if (rootView == null) {
      rootView = layoutinflater.inflate(R.layout.frag_rhapsody_bioblurbs, null);
      initViews();
      backButton.setOnClickListener(clickListener);
      rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
    }
    return rootView;
  }

  @Override
  public final void applyBackground() {
    rootView.setBackgroundColor(Color.parseColor("#2a2a2a"));
  }

  /**
   * Must be called before onActivityCreated; with no artist set, the views keep their layout
   * defaults.
   */
  public final void setArtistInfo(ArtistItem artistitem, String s) {
    artist = artistitem;
    bioText = s;
  }

  @Override
  public final void initViews() {
    ptrScrollView = (PTRScrollView) rootView.findViewById(R.id.main_view);
    titleView = (TextView) rootView.findViewById(R.id.vtitle);
    backButton = (Button) rootView.findViewById(R.id.vback);
    moreButton = (Button) rootView.findViewById(R.id.vmore);
    // The button keeps its space in the layout.
    moreButton.setVisibility(View.INVISIBLE);
    artistImage = (ImageView) rootView.findViewById(R.id.artist_image);
    artistNameView = (TextView) rootView.findViewById(R.id.artist_name);
    artistBioView = (TextView) rootView.findViewById(R.id.artist_bio);
  }

  @Override
  public final void bindListeners() {
    backButton.setOnClickListener(clickListener);
  }

  @Override
  public final void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    if (artist != null) {
      // The artist id fills the %s slot of the image URL, which then goes through
      // ServiceClient.address before loading.
      String s = String.format(
          "http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1",
          new Object[] {
            artist.id
          });
      // The same default artwork is shown while loading and on error, and DiskCacheStrategy.ALL
      // keeps both the source and the resized image in the disk cache.
      Glide.with(this).load(ServiceClient.address(s)).placeholder(R.drawable.defaultrahpsodyartwork_002).error(
          R.drawable.defaultrahpsodyartwork_002).diskCacheStrategy(DiskCacheStrategy.ALL).into(
          artistImage);
      artistNameView.setText(artist.name);
      titleView.setText(artist.name.toUpperCase());
      // Colour the links in the biography before rendering it as HTML
      bioText = bioText.replaceAll("<a", "<font color='#00b28e'><a").replaceAll("/a>", "/a> </font>");
      // For example <a href='u'>x</a> becomes <font color='#00b28e'><a href='u'>x</a> </font>,
      // which Html.fromHtml renders as a coloured link that LinkMovementMethod makes tappable.
      artistBioView.setText(Html.fromHtml(bioText));
      artistBioView.setClickable(true);
      artistBioView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
