/*
 * Fills the play page's content container with a plain FrameLayout in the content background until
 * the menu puts a page there; it has no children and no state.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galsaza.OPURES.R;

/**
 * What the content container (R.id.vfrag) of the play page shows before the menu opens a page
 * there: an empty area in the content background, under the play bar.
 */
public class BottomContentFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Built anew on every call; nothing is kept between views.
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundResource(R.color.content_bg);
        return view;
    }
}
