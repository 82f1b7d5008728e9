/*
 * Binds CategoryItem objects to the rows of a category list, showing each one as a plain title or,
 * in mode 0, possibly as a disabled group header. Child views are cached in a MainCategoryHolder
 * kept in the row's tag. Each binding first resets the row to the visible title with the group
 * title hidden and the view enabled, and then the mode branch adjusts it. Because of that reset, a
 * recycled row does not keep the header look of an earlier item.
 */
package com.galsaza.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.model.media.CategoryGroupItem;
import com.galsaza.model.media.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public final class MainCategoryAdapter extends BaseAdapter {

    private Context context = null;
    private ImageLoader2 imageLoader = null;
    /**
     * May be replaced by null through setItems; getCount then reports zero rows.
     */
    private List<CategoryItem> items = new ArrayList();
    private int mode = 0;

    /**
     * Constructs an instance with the given context
     * @param context the application context
     */
    public MainCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets the display mode
     *
     * @param i the display mode
     */
    public final void setMode(int i) {
        // In mode 0 every item is cast to CategoryGroupItem and header items are drawn as group
        // titles. Mode 1 draws every item as a title. Any other value applies only the reset and
        // sets no text.
        this.mode = i;
    }

    /**
     * Sets the image loader to be used by this adapter
     *
     * @param imageLoader the image loader
     */
    public final void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Sets the list of items
     *
     * @param currentItems the list of items
     */
    public final void setItems(List<CategoryItem> currentItems) {
        // Stored by reference, without a redraw; the caller must refresh the list.
        this.items = currentItems;
    }

    @
    Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @
    Override
    public final Object getItem(int position) {
        // Returns the boxed position rather than the CategoryItem.
        return Integer.valueOf(position);
    }

    @
    Override
    public final long getItemId(int position) {
        // The id is the position, so it stays stable only while the order does not change.
        return position;
    }

    @
    Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MainCategoryHolder holder = null;
        View view = convertView;
        // Only a new row is inflated and looked up; a recycled row reuses the holder from its tag.
        if (view == null) {
            holder = new MainCategoryHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_qingting_main, null);
            holder.titleText = ((TextView) view.findViewById(R.id.vtitle));
            holder.groupTitleText = ((TextView) view.findViewById(R.id.vgrouptitle));
            holder.layout = ((RelativeLayout) view.findViewById(R.id.id_layout));
            view.setTag(holder);
        } else {
            holder = (MainCategoryHolder) view.getTag();
        }

        CategoryItem item = items.get(position);
        // These resets run before the mode branch so that a row recycled from a header item starts
        // as an enabled title row.
        holder.groupTitleText.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        if (this.mode == 0) {
            // Mode 0 needs every item to be a CategoryGroupItem; any other CategoryItem makes this
            // cast throw ClassCastException.
            boolean isExclusive = ((CategoryGroupItem) item).isGroupTitle;

            // A header row shows the item name in the group title view, hides the normal title and
            // is disabled with setEnabled(false).
            if (isExclusive) {
                holder.groupTitleText.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.GONE);
                holder.groupTitleText.setTextColor(this.context.getResources().getColor(R.color.white));
                holder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.content_bg));
                holder.groupTitleText.setText(item.name);
                view.setEnabled(false);
            } else {
                holder.groupTitleText.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
                holder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.content_bg));
                holder.titleText.setText(item.name);
                view.setEnabled(true);
            }
        } else if (this.mode == 1) {
            // Mode 1 ignores group information: every item's name appears as a white title on the
            // content background.
            holder.groupTitleText.setVisibility(View.GONE);
            holder.titleText.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.content_bg));
            holder.titleText.setText(item.name);
        }

        return view;
    }

}
