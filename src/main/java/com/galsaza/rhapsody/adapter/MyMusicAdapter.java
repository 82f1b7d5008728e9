package com.galsaza.rhapsody.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.MyMusicItem;
import java.util.List;

/**
 * The rows of the Rhapsody "my music" page: each list's title.
 */
public final class MyMusicAdapter extends BaseAdapter {
	private List<MyMusicItem> items;

	public MyMusicAdapter() {

	}

	public void setData(List<MyMusicItem> items) {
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
		MyMusicItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.vtxt1)).setText(item.title);
		((TextView) convertView.findViewById(R.id.vtxt2)).setText("");
		return convertView;
	}
}
