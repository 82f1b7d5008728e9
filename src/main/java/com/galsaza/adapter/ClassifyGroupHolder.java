/*
 * Caches a classify group row's title and nested grid so recycled rows skip the view lookups.
 */
package com.galsaza.adapter;

import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class ClassifyGroupHolder
{
    public TextView title;
    public ExpendGridView grid;

    final EntranceAdapter adapter;


    ClassifyGroupHolder(EntranceAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
