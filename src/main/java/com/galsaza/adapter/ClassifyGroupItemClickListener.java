/*
 * Item click handler set on each nested grid; its body is empty, so grid item clicks trigger
 * nothing here.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.AdapterView;

final class ClassifyGroupItemClickListener implements AdapterView.OnItemClickListener
{
    final EntranceAdapter adapter;

    ClassifyGroupItemClickListener(EntranceAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {}
}
