/*
 * Handles the two header buttons of the artist "more" screen. Back pops the fragment back stack,
 * and the other button opens the search fragment in the content area.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ArtistMoreClickListener implements View.OnClickListener {
    final ArtistMoreFragment owner;

    @Override
    public void onClick(View view) {
       // Buttons are matched by identity against the owner's fields, which are only set in
       // initViews, so clicks before the view is created match neither branch.
       if (view == this.owner.backButton) {
          FragmentActivity activity = this.owner.getActivity();
          // If there is no activity or fragment manager, the back tap does nothing instead of
          // throwing.
          if (activity != null && activity.getSupportFragmentManager() != null) {
             activity.getSupportFragmentManager().popBackStack();
          }

       } else if (view == this.owner.moreButton) {
          SearchFragment search = new SearchFragment();
          RhapsodyFragment.replaceContentFragment(this.owner.getActivity(), search);
       }
    }

    ArtistMoreClickListener(ArtistMoreFragment owner) {
       this.owner = owner;
    }
}
