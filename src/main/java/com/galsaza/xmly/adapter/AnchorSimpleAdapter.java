/*
 * Binds XmlyItem entries to item_xmly_anchor_detail rows in the same way as AnchorDetailAdapter,
 * with two differences: it reads its two label strings once in the constructor, and it attaches
 * the tap handler to the layout's vbox child rather than to the whole row. getView inflates a row
 * only when no recycled view is given and keeps the child views in an AnchorSimpleViewHolder tag.
 * On each bind it rewrites the title, the labelled values, the title color and the image. Taps
 * reach the AnchorSimpleSelectListener through AnchorSimpleRowClickListener.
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

public final class AnchorSimpleAdapter extends BaseListAdapter {
	private Context context = null;
	private List<XmlyItem> items = new ArrayList<XmlyItem>();
	AnchorSimpleSelectListener listener;
	int selectedPosition = 0;
	private String playCountLabel = "";
	private String lastUpdateLabel = "";
	
	public AnchorSimpleAdapter(Context context) {
		super();
		this.context = context;
		// The labels are read once here, so getView builds row text by concatenation with no
		// resource lookup per row; for example, a play count of 120 is shown as the label, a
		// space, then 120.
		playCountLabel = context.getResources().getString(R.string.txt_xmly_play_count);
		lastUpdateLabel = context.getResources().getString(R.string.Last_update);
	}
	
	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public final void setListener(AnchorSimpleSelectListener listener) {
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
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AnchorSimpleViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new AnchorSimpleViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_xmly_anchor_detail, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.vicon);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.vtitle);
			viewHolder.playCountView = (TextView) convertView.findViewById(R.id.vnum);
			viewHolder.updateTimeView = (TextView) convertView.findViewById(R.id.vupdtime);
			viewHolder.moreButton = (Button) convertView.findViewById(R.id.vmore);
			// The click target is the vbox child, not the inflated root, so taps that land outside
			// that child do not reach the listener.
			viewHolder.rootView = convertView.findViewById(R.id.vbox);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AnchorSimpleViewHolder) convertView.getTag();
		}

		XmlyItem item = items.get(position);
		// This is null-checked because the lookup of vmore may find no button; every other holder
		// field is used without a check.
		if(viewHolder.moreButton != null) {
			viewHolder.moreButton.setVisibility(View.GONE);
		}
		viewHolder.titleView.setTag(position);
		viewHolder.titleView.setText(item.title);
		viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));

		viewHolder.playCountView.setText(playCountLabel + " " + item.playCount);
		viewHolder.updateTimeView.setText(lastUpdateLabel + " " + item.updateTime);

		if (!isScrolling() && imageLoader != null) {
			imageLoader.displayImage(item.imageUrl, viewHolder.icon,
					getPlaceholderResId(), null);
		}

		viewHolder.rootView.setOnClickListener(new AnchorSimpleRowClickListener(this,
				position));
		return convertView;
	}
}
