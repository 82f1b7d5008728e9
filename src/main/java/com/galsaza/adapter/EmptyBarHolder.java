/*
 * Holds a spacer row's view; MyMusicAdapter creates one for each spacer row it inflates.
 */
package com.galsaza.adapter;

import android.view.View;

final class EmptyBarHolder
{
    public EmptyBarHolder(MyMusicAdapter adapter, View row)
    {
        super();
        this.adapter = adapter;
        this.view = row;
    }

    final MyMusicAdapter adapter;

    public View view;
}
