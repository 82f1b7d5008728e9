/*
 * Backs a list view with the options list as given and reads it live, so changes to that list show
 * once the view refreshes. A row is inflated only when the list view has none to reuse, and every
 * call rewrites the row's name.
 */
package com.galsaza.view.dlg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.ticket.ListOptionItem;

import java.util.List;

/**
 * Rows of a ListOptionDialog, one option's name each.
 */
final class ListOptionAdapter extends BaseAdapter {
	final ListOptionDialog dialog;
	private final LayoutInflater inflater;
	final List<ListOptionItem> options;

	ListOptionAdapter(ListOptionDialog dialog, Context context, List<ListOptionItem> options) {
		this.dialog = dialog;
		this.inflater = LayoutInflater.from(context);
		this.options = options;
	}

	@Override
	public final int getCount() {
		return options.size();
	}

	@Override
	public final Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids don't stay with an option when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflated with a null parent, so the layout root's own layout params are dropped.
			view = inflater.inflate(R.layout.dlg_fabriq_alias_list_option_item, null);
		}
		((TextView) view.findViewById(R.id.tv_name)).setText(options.get(position).getName());
		return view;
	}
}
