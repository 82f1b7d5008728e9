/*
 * Handles the button of the logged-out dialog. It closes the dialog, clears the activity's back
 * stack and puts a new QobuzLoginFragment into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LogoutClickListener implements View.OnClickListener {
    final QobuzFragment fragment;

    LogoutClickListener(QobuzFragment qobuzfragment) {
        fragment = qobuzfragment;
    }

    @Override
    public void onClick(View view) {
        QobuzDialogs.dismissDialog();
        ((MusicContentPagersActivity) fragment.getActivity()).clearBackStack();
        QobuzLoginFragment qobuzloginfragment = new QobuzLoginFragment();
        FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, qobuzloginfragment, false);
    }
}
