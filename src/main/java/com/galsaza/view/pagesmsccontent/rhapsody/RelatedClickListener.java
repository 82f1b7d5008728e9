/*
 * Handles the related-posts screen's header buttons: back pops the activity's fragment back stack,
 * and the more button opens a SearchFragment; any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class RelatedClickListener implements View.OnClickListener {
    final RelatedPostsFragment owner;

    RelatedClickListener(RelatedPostsFragment relatedPostsFragment) {
        this.owner = relatedPostsFragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == this.owner.backButton) {
            FragmentActivity activity = this.owner.getActivity();
            // Skipped when the fragment has no activity, since getActivity returns null once
            // detached.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (v == this.owner.moreButton) {
            SearchFragment fragment = new SearchFragment();
            RhapsodyFragment.replaceContentFragment(this.owner.getActivity(), fragment);
        }
    }
}
