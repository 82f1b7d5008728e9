/*
 * Fills one row per ArtistQuery with an icon and a white title. A row whose query has showLogout
 * set shows a logout link and loads the avatar from avatarUrl over the icon. Its link is wired to
 * a LogoutClickListener that calls the adapter's OnLogoutClickListener. Other rows hide the link
 * and put the local-more drawable at the end of the title.
 */
package com.galsaza.b.tidal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.model.tidal.ArtistQuery;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends BaseListAdapter {
    private Context context = null;
    private List<ArtistQuery> categories = new ArrayList();
    /**
     * Package-visible so that LogoutClickListener can read it at click time; while it is null, the
     * logout link does nothing.
     */
    OnLogoutClickListener listener;

    public CategoryAdapter(Context c) {
        this.context = c;
    }

    public final void setListener(OnLogoutClickListener listener) {
        this.listener = listener;
    }

    public final void setCategories(List<ArtistQuery> categories) {
        // Stores the list as given; null makes getCount return zero.
        this.categories = categories;
    }

    @Override
    public final int getCount() {
        return this.categories == null ? 0 : this.categories.size();
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        CategoryHolder holder;
        // A new row has its views looked up once and cached in a CategoryHolder tag for reuse.
        if (v == null) {
            holder = new CategoryHolder();
            v = LayoutInflater.from(this.context).inflate(R.layout.item_tidal_main, null);
            holder.icon = (ImageView) v.findViewById(R.id.vimg_icon);
            holder.title = (TextView) v.findViewById(R.id.vtxt_title);
            holder.logout = (TextView) v.findViewById(R.id.vlogout);
            v.setTag(holder);
        } else {
            holder = (CategoryHolder) v.getTag();
        }
        ArtistQuery aq = this.categories.get(position);
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageResource(aq.imageRes);
        holder.title.setText(aq.title);
        holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
        // Both branches set the logout visibility and the title drawables, since a recycled row
        // may have been bound in the other state.
        if (aq.showLogout) {
            holder.logout.setVisibility(View.VISIBLE);
            holder.title.setCompoundDrawables(null, null, null, null);
            // The icon already holds imageRes from above; the loader is then asked for the avatar,
            // with sourcemanage_tidalhome_001 passed as the default drawable.
            this.imageLoader.display(aq.avatarUrl, holder.icon, R.drawable.sourcemanage_tidalhome_001, null);
            holder.logout.setOnClickListener(new LogoutClickListener(this, position));
        } else {
            holder.icon.setImageResource(aq.imageRes);
            holder.logout.setVisibility(View.GONE);
            Drawable expandMore = this.context.getResources().getDrawable(R.drawable.select_icon_menu_local_more);
            // setCompoundDrawables draws only within bounds set beforehand, so the drawable's
            // minimum size is used as its bounds.
            expandMore.setBounds(0, 0, expandMore.getMinimumWidth(), expandMore.getMinimumHeight());
            holder.title.setCompoundDrawables(null, null, expandMore, null);
        }
        return v;
    }
}
