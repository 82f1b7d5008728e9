/*
 * Adapts CheckableItem repeat options to rows with a label and a check image. Rows are recycled
 * through a RateHolder stored as the view's tag. The image shows whenever an item's checkState is
 * non-zero.
 */
package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.view.alarm.model.CheckableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 重复选项显示数据适配器
 * 
 */
public final class RateAdapter extends BaseAdapter {

	private Context context;
	/** 重复选项数据. */
	List<CheckableItem> items;

	/**
	 * Instantiates a new rate adapter.
	 * 
	 * @param context
	 *            the context
	 */
	public RateAdapter(Context context) {
		// The list starts empty, so the list view shows nothing until setItems is called.
		items = new ArrayList<CheckableItem>();
		this.context = context;
	}

	/**
	 * Sets the items.
	 * 
	 * @param items
	 *            the new items
	 */
	public void setItems(List<CheckableItem> items) {
		// The caller's list is kept as given, not copied. Passing null would make getCount throw.
		this.items = items;
		notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// This returns the position (boxed as an Integer), not the CheckableItem.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RateHolder holder = null;
		// Only a new row inflates the layout and looks up its views. A recycled row takes them
		// from its tag.
		if (convertView == null) {
			holder = new RateHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_frag_alarm_rate, null);
			holder.text 	= (TextView)convertView.findViewById(R.id.item_rate_text);
			holder.image 	= (ImageView)convertView.findViewById(R.id.item_rate_image);		
			convertView.setTag(holder);
		} else {
			holder = (RateHolder) convertView.getTag();
		}
		
		CheckableItem chk = items.get(position);
		holder.text.setText(chk.label);
		// A checkState of 0 hides the image, and any other value, such as 1, shows it.
		if (chk.checkState == 0) {
			holder.image.setVisibility(View.GONE);
		} else {
			holder.image.setVisibility(View.VISIBLE);
		}
						
		// The colour and drawable are reset on every bind, so recycled rows look the same.
		holder.text.setTextColor(Color.BLACK);	
		holder.image.setImageResource(R.drawable.global_choice_an);
		return convertView;
	}

}
