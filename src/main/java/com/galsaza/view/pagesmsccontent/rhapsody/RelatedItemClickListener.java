/*
 * Opens a PlaylistFragment for the related post whose row was tapped in the owner's list.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class RelatedItemClickListener implements AdapterView.OnItemClickListener {
    final RelatedPostsFragment owner;

    RelatedItemClickListener(RelatedPostsFragment relatedPostsFragment) {
        this.owner = relatedPostsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.owner.items != null && this.owner.items.size() != 0) {
            // the list's first row is its header
            int index = position - 1;
            if (index >= 0 && index < this.owner.items.size()) {
                PlaylistFragment fragment = new PlaylistFragment();
                fragment.setPlaylist(this.owner.items.get(index));
                RhapsodyFragment.replaceContentFragment(this.owner.getActivity(), fragment);
            }
        }
    }
}
