package com.galsaza.rhapsody.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.SimilarArtist;

import java.util.ArrayList;
import java.util.List;

/**
 * The artists similar to an artist (related, contemporaries, influencers, followers), one row
 * each; a row's tap goes to the select listener.
 */
public final class SimilarArtistAdapter extends BaseAdapter {
	private final List<ArtistItem> items = new ArrayList<ArtistItem>();
	private ItemSelectListener listener;

	public SimilarArtistAdapter(Fragment fragment, SimilarArtist similar) {
		if (similar != null) {
			items.addAll(similar.related);
			items.addAll(similar.contemporaries);
			items.addAll(similar.influencers);
			items.addAll(similar.followers);
		}
	}

	public void setItemSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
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
		ArtistItem artist = items.get(position);
		((TextView) convertView.findViewById(R.id.vtxt1)).setText(artist.name);
		convertView.setOnClickListener(new SimilarArtistClickListener(this, artist));
		return convertView;
	}

	void select(ArtistItem artist) {
		if (listener != null) {
			listener.select(artist);
		}
	}
}
