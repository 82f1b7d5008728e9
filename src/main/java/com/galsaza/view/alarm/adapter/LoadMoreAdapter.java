package com.galsaza.view.alarm.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galsaza.OPURES.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter that shows a loading item after its data items.
 *
 * @param <T> the generic type of data
 * @param <H> the generic type of {@link ViewHolder}
 */
public abstract class LoadMoreAdapter<T, H extends ViewHolder> extends BaseAdapter {
	
	/** The log's tag. */
	protected static final String TAG = LoadMoreAdapter.class.getSimpleName();
	
	/** Whether a loading item is shown. */
	protected boolean loading = false;
	
	/** The context. */
	protected final Context context;
	
	/** The data items. */
	protected final List<T> items = new ArrayList<T>();
	
	/** The layout resource of the {@link ViewHolder}'s item view. */
	protected final int layoutRes;
	
	/**
	 * Instantiates a new load more adapter.
	 *
	 * @param context the context
	 */
	public LoadMoreAdapter(Context context) {
		this.context = context;
		this.layoutRes = R.layout.item_alarm_music_menu_text_new;
	}
	
	/**
	 * Creates the view holder.
	 *
	 * @param position the position of getItemViewType
	 * @param holder the reused view
	 * @param parent the parent of getView
	 * @return the view holder
	 */
	protected abstract H createHolder(int position, View holder, ViewGroup parent);
	
	/**
	 * Bind data to view holder.
	 *
	 * @param holder the view holder to be bind
	 * @param item the data
	 */
	protected abstract void bindHolder(H holder, T item);
	
	/**
	 * Adds the items and notify data set changed immediately.
	 *
	 * @param items the items
	 */
	public final void addItems(List<T> items) {
		// Items are appended, never replaced, so each page adds to the end of the list.
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/** 
	 * {@inheritDoc}
	 * <p/>Returns 2.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * {@inheritDoc}
	 * <p/> View type is 0 if position < count of {@link #items}, otherwise 1.
	 */
	@Override
	public int getItemViewType(int position) {
		// Any position at or past the data items, which can only be the loading row, is type 1.
		return position >= items.size() ? 1 : 0;
	}
	
	/**
	 * {@inheritDoc}
	 * <p/>Count of {@link #items}, plus one while loading.
	 */
	@Override
	public int getCount() {
		// The loading row adds exactly one to the count while loading is true.
		return items.size() + (loading ? 1 : 0);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public T getItem(int position) {
		// The loading row has no data item, so null is returned for it.
		return position >= items.size() ? null : items.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// The loading row cannot be clicked.
		return position < items.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (getItemViewType(position) == 0) {
			// Only data rows go through the holder; the loading row is a plain FrameLayout.
			H holder = createHolder(position, convertView, parent);
			bindHolder(holder, getItem(position));
			view = holder.getItemView();
		} else if (convertView == null) {
			FrameLayout frameLayout = new FrameLayout(context);
			// setForegroundGravity affects only the foreground drawable, not where the progress
			// bar child is placed.
			frameLayout.setForegroundGravity(Gravity.CENTER);
			frameLayout.addView(new ProgressBar(context));
			view = frameLayout;
		} else {
			// Recycled views of type 1 are loading rows, so they are reused as they are.
			view = convertView;
		}
		return view;
	}
}
