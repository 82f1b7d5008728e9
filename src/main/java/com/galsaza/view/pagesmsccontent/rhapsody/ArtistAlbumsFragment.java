/*
 * Shows a fixed list of albums in a two-column pull-to-refresh grid, where tapping an album opens
 * its detail page through ArtistAlbumItemListener. The list must be given with setAlbums before
 * the view is created, since initViews reads it only once to build the adapter.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pulltorefresh.library.view.PTRGridView;
import com.galsaza.OPURES.R;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.rhapsody.adapter.AlbumAdapter;

import java.util.List;

public final class ArtistAlbumsFragment extends RhapsodyFragment {

   List<Album> albums = null;
   private AlbumAdapter adapter = null;


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The inflated view is kept and returned on later calls, so setup and listener binding run
      // once per fragment instance, not each time the view is shown again.
      if (this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_rhapsody_gridview, null);
         initViews();
         bindListeners();
      }
      return this.rootView;
   }

   public void setAlbums(List<Album> albums) {
      this.albums = albums;
   }

   @Override
   public void initViews() {
      this.ptrGridView = (PTRGridView) this.rootView.findViewById(R.id.vgrid);
      this.ptrGridView.getRefreshableView().setNumColumns(2);

      // The same px20 dimension is used for the gap between the two columns and for the left and
      // right padding, so the outer margins match the inner gap.
      ptrGridView.getRefreshableView().setHorizontalSpacing(resources12.getDimensionPixelSize(R.dimen.px20));
      ptrGridView.getRefreshableView().setVerticalSpacing(0);
      ptrGridView.setPadding(resources12.getDimensionPixelSize(R.dimen.px20), 0,
            resources12.getDimensionPixelSize(R.dimen.px20), 0);

      // With a null or empty list no adapter is set, so the grid stays empty and no item click can
      // reach the listener.
      if (albums != null && albums.size() > 0) {
         adapter = new AlbumAdapter(this);
         adapter.setAlbums(albums);
         adapter.setShowNumbers(true);
         adapter.enableExtra();
         this.ptrGridView.setAdapter(adapter);
      }
   }

   @Override
   public void bindListeners() {
      this.ptrGridView.setOnItemClickListener(new ArtistAlbumItemListener(this));
   }

   @Override
   public void applyBackground() {
   }
}
