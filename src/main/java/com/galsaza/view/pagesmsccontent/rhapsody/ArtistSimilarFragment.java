/*
 * Shows a list of similar artists with no visible dividers, where selecting one opens that
 * artist's detail page through ArtistSimilarItemListener. The data must be set with setArtist
 * before the view is created.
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
import com.galsaza.model.rhapsody.SimilarArtist;
import com.galsaza.rhapsody.adapter.SimilarArtistAdapter;

public final class ArtistSimilarFragment extends RhapsodyFragment {
   private SimilarArtist artist;
   private SimilarArtistAdapter adapter = null;

   public void setArtist(SimilarArtist artist) {
      this.artist = artist;
   }

   @Override
   public void initViews() {
      this.ptrListView = (PTRListView) this.rootView.findViewById(R.id.vlist);

      // A transparent divider with zero height removes the separators between rows.
      Drawable divider = new ColorDrawable(resources12.getColor(R.color.transparent));
      this.ptrListView.getRefreshableView().setDivider(divider);
      this.ptrListView.getRefreshableView().setDividerHeight(0);

      // Without data no adapter is set, so the list stays empty. Item selection goes through the
      // adapter's select listener instead of an AdapterView click listener, which is why
      // bindListeners is empty.
      if (artist != null) {
         this.adapter = new SimilarArtistAdapter(this, artist);
         this.adapter.setItemSelectListener(new ArtistSimilarItemListener(this));
         this.ptrListView.setAdapter(this.adapter);
      }
   }

   @Override
   public void bindListeners() {
   }

   @Override
   public void applyBackground() {

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_rhapsody_listview, null);
         // Only initViews runs here, because neither bindListeners nor applyBackground does
         // anything in this class.
         initViews();
      }
      return this.rootView;
   }
}
