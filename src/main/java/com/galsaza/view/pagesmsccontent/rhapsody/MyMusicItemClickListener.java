/*
 * Turns a tap on a my-music menu row into the matching screen. The row index selects either a new
 * RhapsodyFragment2 with a list type or the playlists fragment, which
 * RhapsodyFragment.replaceContentFragment then shows. The order of R.array.rhapsody_mymusic and
 * this switch must be changed together.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

/**
 * When a music items list is selected, we need to create the corresponding view
 */
final class MyMusicItemClickListener implements AdapterView.OnItemClickListener {
    final RhapsodyMyMusicFragment fragment;

    MyMusicItemClickListener(RhapsodyMyMusicFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        // skip the list header row
        position--;
        // The bounds check against myMusicItems drops the header tap, where position becomes -1.
        // For example, adapter position 1 becomes index 0 and opens list type 0. Indexes above 6
        // pass the check but reach the default case.
        if (position >= 0 && position < fragment.myMusicItems.size()) {
            // Rows map to types 0, 2, the playlists screen, 3, 4, 6 and 1 in that order. Type 5 is
            // never chosen here. Type 6 is the station list that FragmentRefreshTask redraws
            // through stationAdapter.
            switch (position) {
                case 0: {
                    RhapsodyFragment2 fragment2 = new RhapsodyFragment2();
                    fragment2.setType(0);
                    RhapsodyFragment.replaceContentFragment(fragment.getActivity(), fragment2);
                    break;
                }

                case 1: {
                    RhapsodyFragment2 fragment2 = new RhapsodyFragment2();
                    fragment2.setType(2);
                    RhapsodyFragment.replaceContentFragment(fragment.getActivity(), fragment2);
                    break;
                }

                case 2: {
                    // The new playlists fragment keeps its default mode 0, so a tap on one of its
                    // rows opens that playlist for editing.
                    RhapsodyMyPlaylistsFragment rhapsodyMyPlaylistDialogFragment = new RhapsodyMyPlaylistsFragment();
                    RhapsodyFragment.replaceContentFragment(fragment.getActivity(), rhapsodyMyPlaylistDialogFragment);
                    break;
                }

                case 3: {
                    RhapsodyFragment2 fragment2 = new RhapsodyFragment2();
                    fragment2.setType(3);
                    RhapsodyFragment.replaceContentFragment(fragment.getActivity(), fragment2);
                    break;
                }

                case 4: {
                    RhapsodyFragment2 fragment2 = new RhapsodyFragment2();
                    fragment2.setType(4);
                    RhapsodyFragment.replaceContentFragment(fragment.getActivity(), fragment2);
                    break;
                }

                case 5: {
                    RhapsodyFragment2 fragment2 = new RhapsodyFragment2();
                    fragment2.setType(6);
                    RhapsodyFragment.replaceContentFragment(fragment.getActivity(), fragment2);
                    break;
                }

                case 6: {
                    RhapsodyFragment2 fragment2 = new RhapsodyFragment2();
                    fragment2.setType(1);
                    RhapsodyFragment.replaceContentFragment(fragment.getActivity(), fragment2);
                    break;
                }

                default:
                    break;
            }
        }
    }
}
