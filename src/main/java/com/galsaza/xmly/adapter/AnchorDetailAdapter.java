/*
 * Binds a list of XmlyItem entries to rows of the item_xmly_anchor_detail layout, showing each
 * item's title, play count, update time and image. getView inflates a row only when no recycled
 * view is given and caches its child views in an AnchorViewHolder kept as the view's tag. It then
 * refills every field on each call, because rows are reused. Each row gets a new
 * AnchorClickListener bound to its position, and that listener reads the adapter's listener and
 * list only when tapped.
 */
package com.galsaza.xmly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.action.xmly.XmlyItem;

import java.util.ArrayList;
import java.util.List;

public final class AnchorDetailAdapter extends BaseListAdapter {
	private Context context = null;
	/**
	 * Holds the reference passed to setItems and may become null, in which case getCount reports
	 * no rows.
	 */
	private List<XmlyItem> items = new ArrayList<XmlyItem>();
	AnchorSelectListener listener;

	public AnchorDetailAdapter(Context context) {
		super();
		this.context = context;
	}

	public final void setListener(AnchorSelectListener listener) {
		this.listener = listener;
	}

	public final void setItems(List<XmlyItem> items) {
		this.items = items;
	}

	public final List<XmlyItem> getItems() {
		return items;
	}

	@Override
	public final int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, boxed, not the XmlyItem, so callers wanting the item must
		// go through getItems.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AnchorViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new AnchorViewHolder();
			convertView = LayoutInflater.from(this.context)
					.inflate(R.layout.item_xmly_anchor_detail, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.vicon);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.vtitle);
			viewHolder.playCountView = (TextView) convertView
					.findViewById(R.id.vnum);
			viewHolder.updateTimeView = (TextView) convertView
					.findViewById(R.id.vupdtime);
			viewHolder.moreButton = (Button) convertView
					.findViewById(R.id.vmore);
			viewHolder.rootView = convertView;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AnchorViewHolder) convertView.getTag();
		}

		XmlyItem item = items.get(position);
		// A reused row may carry state from an earlier position, so the more button is hidden
		// again on every bind.
		viewHolder.moreButton.setVisibility(View.GONE);
		viewHolder.titleView.setTag(position);
		viewHolder.titleView.setText(item.title);
		viewHolder.titleView.setTextColor(context.getResources().getColor(
				R.color.white));

		viewHolder.playCountView.setText(context.getResources().getString(
				R.string.txt_xmly_play_count)
				+ " " + item.playCount);
		viewHolder.updateTimeView.setText(context.getResources().getString(
				R.string.Last_update)
				+ " " + item.updateTime);

		// Images load only while the list is not scrolling; otherwise the icon keeps whatever the
		// reused view last showed.
		if (!isScrolling() && imageLoader != null)
			imageLoader.displayImage(item.imageUrl, viewHolder.icon,
					getPlaceholderResId(), null);

		viewHolder.rootView.setOnClickListener(new AnchorClickListener(this,
				position));
		return convertView;
	}
}
