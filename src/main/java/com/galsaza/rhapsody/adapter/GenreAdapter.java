package com.galsaza.rhapsody.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;
import java.util.List;

/**
 * The genre page's playlist rows: the playlist's name and track count.
 */
public final class GenreAdapter extends BaseAdapter {
	private List<Playlist> items;

	public GenreAdapter(android.support.v4.app.Fragment fragment) {

	}

	public void setItems(List<Playlist> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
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
		Playlist item = items.get(position);
		((TextView) convertView.findViewById(R.id.vtxt1)).setText(item.name);
		((TextView) convertView.findViewById(R.id.vtxt2)).setText(String.valueOf(item.trackCount));
		return convertView;
	}
}
