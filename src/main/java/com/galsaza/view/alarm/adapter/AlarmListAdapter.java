/*
 * Adapts a list of MusicTrack2 entries to rows showing a title and a check image. Rows are
 * recycled through an AlarmHolder kept as the view's tag. A row's image shows when the track's
 * checked or selectState flag is non-zero.
 */
package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.dlg.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟列表数据适配器
 * 
 */
public final class AlarmListAdapter extends
		BaseAdapter {
	
	private Context context;
	/** 闹钟数据. */
	List<MusicTrack2> alarms;

	/**
	 * Instantiates a new alarm list adapter.
	 * 
	 * @param context
	 *            the context
	 */
	public AlarmListAdapter(Context context) {
		// The list starts empty, so getCount returns 0 before any data is set.
		alarms = new ArrayList<MusicTrack2>();
		this.context = context;
	}

	/**
	 * Sets the alarms.
	 * 
	 * @param alarms
	 *            the new alarms
	 */
	public void setAlarms(List<MusicTrack2> alarms) {
		// The caller's list is kept as given, not copied. Passing null would make getCount throw.
		this.alarms = alarms;
		notifyDataSetChanged();
	}

	/** The same as setAlarms, under the name the preset page uses. */
	public void setItems(List<MusicTrack2> items) {
		setAlarms(items);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {		
		return alarms.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// This returns the position itself (boxed as an Integer), not the track.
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
		AlarmHolder holder = null;
		// A new row inflates the layout and caches its two child views in the holder. A recycled
		// row reuses the cached views.
		if (convertView == null) {
			holder = new AlarmHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_frag_alarm_rate, null);
			holder.text 	= (TextView)convertView.findViewById(R.id.item_rate_text);
			holder.image 	= (ImageView)convertView.findViewById(R.id.item_rate_image);		
			convertView.setTag(holder);
		} else {
			holder = (AlarmHolder) convertView.getTag();
		}
		
		MusicTrack2 chk = alarms.get(position);
		// TextUtils.isEmpty is true for both null and "", and either case shows the txt_empty
		// placeholder.
		if (TextUtils.isEmpty(chk.title)) {
			holder.text.setText(R.string.txt_empty);
		} else {
			holder.text.setText(TextFormatter.format(chk.title));			
		}
		
		// The image is hidden only when both flags are 0. For example, checked 0 with selectState
		// 1 shows it.
		if (chk.checked == 0 && chk.selectState == 0) {
			holder.image.setVisibility(View.GONE);
		} else {
			holder.image.setVisibility(View.VISIBLE);
		}
						
		// The colour and drawable are set on every bind, so a recycled row never keeps a different
		// look.
		holder.text.setTextColor(Color.BLACK);	
		holder.image.setImageResource(R.drawable.global_choice_an);
		return convertView;
	}

}
