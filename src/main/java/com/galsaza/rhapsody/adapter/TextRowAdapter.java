/*
 * Subclasses provide title and detail. getView inflates the configured layout only when no view is
 * recycled, then writes both texts into the configured ids. setItems replaces the list and
 * notifies. The default constructor is package-private and uses the application context and fixed
 * ids, so only subclasses in this package can rely on it.
 */
package com.galsaza.rhapsody.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * The common part of the plain list adapters: a list of items, each a row of two texts, the item's
 * title and a detail that the subclass gives (the Rhapsody pages' rows, rhapsody_search_item2,
 * unless the subclass names its own layout).
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {
	/**
	 * Null until setItems; getCount reads null as zero rows.
	 */
	private List<T> items;
	/** Where the rows are inflated. */
	protected final Context context;
	private final int layout;
	private final int titleId;
	private final int detailId;

	TextRowAdapter() {
		this(WAApplication.instance, R.layout.rhapsody_search_item2, R.id.vtxt1, R.id.vtxt2);
	}

	/** Rows of that layout, inflated in that context, with the title and the detail in those views. */
	protected TextRowAdapter(Context context, int layout, int titleId, int detailId) {
		this.context = context;
		this.layout = layout;
		this.titleId = titleId;
		this.detailId = detailId;
	}

	public void setItems(List<T> items) {
		// Kept by reference, so changes made to the list later show only after another notify.
		this.items = items;
		notifyDataSetChanged();
	}

	/** The row's first text. */
	protected abstract String title(T item);

	/** The row's second text. */
	protected abstract String detail(T item);

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// No null or range check; positions must stay below getCount, and with no list set this
		// throws.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, null);
		}
		// Both texts are rewritten on every bind, so a recycled row never keeps the previous
		// item's text.
		T item = items.get(position);
		((TextView) convertView.findViewById(titleId)).setText(title(item));
		((TextView) convertView.findViewById(detailId)).setText(detail(item));
		return convertView;
	}
}
