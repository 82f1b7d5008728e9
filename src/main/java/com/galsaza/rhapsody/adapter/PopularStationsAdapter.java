/*
 * A fixed four-cell grid adapter: each cell shows a title from TITLES and a picture loaded by
 * Glide from the URL stored for the same slot. setImage records a URL and asks the grid to redraw,
 * and getView then binds the title and picture by position. Slots stay null until setImage fills
 * them.
 */
package com.galsaza.rhapsody.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * The genre page's popular grid: four cells (artists, featured, albums, stations), each with the
 * picture of its list's first entry once known.
 */
public final class PopularStationsAdapter extends BaseAdapter {
	private static final int[] TITLES = { R.string.Artists, R.string.Featured, R.string.Albums, R.string.stations };
	/**
	 * Indexed in step with TITLES, so a slot passed to setImage must be 0 to 3 or the write throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final String[] images = new String[TITLES.length];
	private final Fragment fragment;

	public PopularStationsAdapter(Fragment fragment) {
		this.fragment = fragment;
	}

	/** The picture of a cell. */
	public void setImage(int slot, String url) {
		images[slot] = url;
		// Makes the grid call getView again, so the new URL reaches its cell.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public Object getItem(int position) {
		return images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.rhapsody_search_item2, null);
		}
		((TextView) convertView.findViewById(R.id.vtxt1)).setText(TITLES[position]);
		// Glide.with(fragment) ties the request to the fragment's lifecycle; on a reused row,
		// loading into the same ImageView replaces the earlier request.
		Glide.with(fragment).load(images[position]).into((ImageView) convertView.findViewById(R.id.vimg));
		return convertView;
	}
}
