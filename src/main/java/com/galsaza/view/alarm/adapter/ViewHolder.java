package com.galsaza.view.alarm.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;

/**
 * View holder for 
 * {@link LoadMoreAdapter#getView(int, View, ViewGroup)}.
 */
@TargetApi(11)
public final class ViewHolder {
	
	/**
	 * Sets the text of the item text view, caching the view lookup.
	 *
	 * @param text the text
	 * @return this view holder
	 */
	public final ViewHolder setText2(String text) {
		final int id = R.id.item_alarm_text;
		// Views are looked up once per id and then cached in the SparseArray.
		View view = views.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			views.put(id, view);
		}
		((TextView) view).setText(text);
		return this;
	}

	/**
	 * Instantiates a new ViewHolder.
	 *
	 * @param context the context
	 * @param parent the parent
	 * @param layoutRes the current layout resource of this view holder
	 * @param viewType the view type
	 */
	private ViewHolder(Context context, ViewGroup parent, int layoutRes, int viewType) {
		this.context = context;
		this.viewType = viewType;
		this.views = new SparseArray<View>();
		// The item view is inflated with attachToRoot false, so parent supplies only layout
		// params.
		this.itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
		// The holder is stored in the view's tag, which obtain reads back when the view is
		// recycled.
		this.itemView.setTag(this);
	}

	/**
	 * Gets the view holder from the specified view.
	 *
	 * @param context the context
	 * @param holder the reused view, or null to inflate a new one
	 * @param parent the parent
	 * @param layoutRes the layout resource
	 * @param viewType the view type
	 * @return the view holder
	 */
	static ViewHolder obtain(Context context, View holder, ViewGroup parent, int layoutRes, int viewType) {
		// A recycled view must have been created by this class, since its tag is cast to
		// ViewHolder.
		return holder == null
				? new ViewHolder(context, parent, layoutRes, viewType)
				: (ViewHolder) holder.getTag();
	}

	/**
	 * Gets the item view.
	 *
	 * @return the item view
	 */
	public final View getItemView() {
		return itemView;
	}

	/** The context. */
	private final Context context;
	
	/** The item view. */
	private View itemView;
	
	/** The view type. */
	private int viewType;
	
	/** The views. */
	private final SparseArray<View> views;
}
