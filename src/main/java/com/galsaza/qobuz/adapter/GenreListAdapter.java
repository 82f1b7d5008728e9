/*
 * Binds genre items to rows showing the upper-cased name and, for selected genres, a choice icon,
 * and turns row clicks into position callbacks. setItems and setListener supply the shared state.
 * getView recycles rows through a GenreViewHolder tag and attaches a new GenreClickListener on
 * every bind, so a recycled row reports the position it currently shows.
 */
package com.galsaza.qobuz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.qobuz.genre.GenreItem;

import java.util.ArrayList;
import java.util.List;

public final class GenreListAdapter extends BaseCardAdapter
{
    private Context                                context  = null;

    private List<com.galsaza.model.qobuz.MediaItem> items    = new ArrayList<>();
    /**
     * Package-visible so GenreClickListener can read it when a click arrives. While it is null,
     * clicks are ignored.
     */
    GenreSelectListener                            listener = null;

    public GenreListAdapter(Context context)
    {
        this.context = context;
    }

    public void setListener(GenreSelectListener listener)
    {
        this.listener = listener;
    }

    public void setItems(List<com.galsaza.model.qobuz.MediaItem> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // A null list is shown as zero rows.
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GenreViewHolder holder = null;

        if (convertView == null)
        {
            holder = new GenreViewHolder(GenreListAdapter.this);

            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_qobuz_genres, null);
            holder.view = convertView;
            holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
            holder.icon = (ImageView) convertView.findViewById(R.id.vicon);

            convertView.setTag(holder);
        }
        else
        {
            holder = (GenreViewHolder) convertView.getTag();
        }

        // Throws ClassCastException for any item that is not a GenreItem.
        GenreItem d = (GenreItem) this.items.get(position);
        holder.title.setText(d.name.toUpperCase());

        if (d.selected)
        {
            holder.icon.setBackgroundResource(R.drawable.global_choice_an);
            holder.icon.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the icon's layout space, unlike GONE.
            holder.icon.setVisibility(View.INVISIBLE);
        }

        // Set on each bind rather than at inflation, because a recycled row shows a different
        // position each time.
        holder.view.setOnClickListener(new GenreClickListener(GenreListAdapter.this, position));

        return convertView;
    }
}
