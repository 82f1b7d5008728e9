/*
 * Finishes a multi-track playlist add for the owning playlists fragment. AddTracksCallback passes
 * it to MusicApi.replacePlaylistTracks, and it reacts to the HTTP result. Both outcomes close the
 * loading indicator that the playlist tap opened. Success also leaves the screen, and failure
 * first shows the error text.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

final class AddPlaylistResponseHandler extends HttpCallback {
    final RhapsodyMyPlaylistsFragment fragment;

    @Override
    public final void onSuccess(int i, Header aheader[], byte abyte0[]) {
        super.onSuccess(i, aheader, abyte0);
        // Passing false closes the R.string.ihr_adding indicator that MyPlaylistsItemClickListener
        // showed before the request.
        WAApplication.instance.showLoading(fragment.getActivity(), false, fragment.resources12.getString(R.string.ihr_adding));
        FragmentActivity fragmentactivity = fragment.getActivity();
        if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null) {
            // Popping the back stack leaves the playlist picker. The null checks skip this when
            // getActivity() returns null because the fragment is no longer attached.
            fragmentactivity.getSupportFragmentManager().popBackStack();
        }
    }

    AddPlaylistResponseHandler(RhapsodyMyPlaylistsFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable) {
        super.onFailure(i, aheader, abyte0, throwable);
        WAApplication.instance.showMessage(fragment.getActivity(), fragment.resources12.getString(R.string.sourcemanage_tidal_016));
        WAApplication.instance.showLoading(fragment.getActivity(), false, fragment.resources12.getString(R.string.ihr_adding));
    }
}
