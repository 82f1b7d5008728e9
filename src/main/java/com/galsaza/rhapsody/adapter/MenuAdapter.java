/*
 * Supplies a fixed two-row menu whose labels come from string resources: My_Music first, then
 * Featured. setSelected stores a title and redraws. Each row then shows its icon only when its own
 * label text equals the stored title exactly, so the caller must pass the same localized string.
 */
package com.galsaza.rhapsody.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

public final class MenuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private String selectedTitle; // title of the selected menu entry
    
    public MenuAdapter() {
        this.inflater = LayoutInflater.from(WAApplication.instance);
        this.selectedTitle = "";
    } // end constructor
    
    /**
     * Stores the title to mark and redraws. Passing null would make getView throw, because getView
     * calls equals on this value.
     */
    public final void setSelected(String selectedTitle) {
        this.selectedTitle = selectedTitle;
        this.notifyDataSetChanged();
    } // end setSelected
    
    @Override
    public final int getCount() {
        // The menu always has exactly two rows, matching the two branches in getView.
        return 2;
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
        final MenuViewHolder viewHolder;
        
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.rhapsody_menu_item, null);
            
            viewHolder = new MenuViewHolder();
            viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.isSelected);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
                        
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuViewHolder) convertView.getTag();
        } // end if
        
        if (position == 0) {
            viewHolder.nameView.setText(WAApplication.instance.getResources().getString(R.string.My_Music));
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the selection changes.
            viewHolder.selectedIcon.setVisibility(this.selectedTitle.equals(WAApplication.instance.getResources().getString(R.string.My_Music)) ? View.VISIBLE : View.INVISIBLE);
        } else if (position == 1) {
            viewHolder.nameView.setText(WAApplication.instance.getResources().getString(R.string.Featured));
            viewHolder.selectedIcon.setVisibility(this.selectedTitle.equals(WAApplication.instance.getResources().getString(R.string.Featured)) ? View.VISIBLE : View.INVISIBLE);
        } // end if
        
        return convertView;
    } // end getView
}
