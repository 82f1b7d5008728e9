package com.galsaza.rhapsody.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * The common part of the Rhapsody pages' plain list adapters: a list of items, each a row
 * (rhapsody_search_item2) of two texts, the item's title and a detail that the subclass gives.
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {
	private List<T> items;

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** The row's first text. */
	abstract String title(T item);

	/** The row's second text. */
	abstract String detail(T item);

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
		T item = items.get(position);
		((TextView) convertView.findViewById(R.id.vtxt1)).setText(title(item));
		((TextView) convertView.findViewById(R.id.vtxt2)).setText(detail(item));
		return convertView;
	}
}
