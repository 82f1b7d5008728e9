/*
 * Click listener that pushes a new QobuzSearchFragment through QobuzFragment.pushFragment. It
 * reads the page's activity at click time rather than when the listener is made, so a page that
 * has since been shown again still works.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.view.pagesmsccontent.qobuz.seealltracks.QobuzSearchFragment;

/**
 * The search row of the Qobuz home page: opens the search page.
 */
final class SearchOpenListener implements View.OnClickListener
{
    final QobuzFragment fragment;

    SearchOpenListener(QobuzFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        QobuzFragment.pushFragment(fragment.getActivity(), new QobuzSearchFragment());
    }
}
