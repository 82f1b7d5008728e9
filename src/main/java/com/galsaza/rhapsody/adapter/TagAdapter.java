/*
 * Shows a list of Genre2 entries as text-only rows with each entry's name, optionally capped to a
 * maximum count given at construction. The list and cap stay fixed once the adapter is built,
 * since there is no setter.
 */
package com.galsaza.rhapsody.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Genre2;

import java.util.List;

public final class TagAdapter extends BaseAdapter {
    private List<Genre2> tags;
    private int limit;
    private LayoutInflater inflater;
    
    public TagAdapter(List<Genre2> tags, int limit) {
        this.tags = null;
        this.limit = -1;
        this.inflater = LayoutInflater.from(WAApplication.instance);
        
        this.tags = tags;
        // A negative limit keeps the -1 value, which means no cap; zero or more is kept as the
        // cap.
        if (limit >= 0) {
        this.limit = limit;
        } // end if
    } // end constructor
    
    @Override
    public final int getCount() {
        int count = 0;
        // Limit 4 with 10 tags gives 4, and with 3 tags gives 3. A limit of 0 gives no rows, and a
        // null list always gives 0.
        if (this.limit == -1) {
            count = this.tags == null ? 0 : this.tags.size();
        } else {
            if (tags != null)
            count = this.tags.size() > this.limit ? this.limit : this.tags.size();
        } // end if
        return count;
    } // end getCount

    @Override
    public final Object getItem(int position) {
        return null;
    } // end getItem

    @Override
    public final long getItemId(int position) {
        return 0;
    } // end getItemId

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final TextView tagView;
        
        // Each row has one TextView, so that view itself is stored as the row's tag instead of a
        // holder object.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.rhapsody_tag_item, null);
            tagView = (TextView) convertView.findViewById(R.id.featured_tag);
            convertView.setTag(tagView);
        } else {
            tagView = (TextView) convertView.getTag();
        } // end if
        
        tagView.setText(this.tags.get(position).name);
        
        return convertView;
    } // end getView
}
