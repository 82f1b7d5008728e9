/*
 * Click listener that FavoriteFragment sets on its more button; its onClick does nothing with the
 * click.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class EmptyClickListener
    implements android.view.View.OnClickListener
{

    final FavoriteFragment fragment;

    EmptyClickListener(FavoriteFragment fragment1)
    {
        fragment = fragment1;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
