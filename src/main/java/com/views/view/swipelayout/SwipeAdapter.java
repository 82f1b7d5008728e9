/*
 * Base list adapter for rows that contain a SwipeLayout with id R.id.swipe. Open state is kept in
 * two places: the position record (openPosition in SINGLE mode, openPositions in MULTIPLE) and
 * each layout's own open flag. getView registers the layout of every row it creates, and the close
 * methods then act on all registered layouts.
 */
package com.views.view.swipelayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsaza.OPURES.R;

import java.util.HashSet;
import java.util.Set;

public abstract class SwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {
  public final int invalidPosition = -1;

  protected BaseAdapter adapter;
  /**
   * Holds every SwipeLayout found in a row created by getView, open or closed. isItemOpen reads
   * their flags.
   */
  protected Set<SwipeLayout> openLayouts;
  protected Set<Integer> openPositions;
  protected int openPosition;
  int mode;

  /**
   * Throws IllegalArgumentException for a null adapter or one that does not implement
   * SwipeAdapterInterface.
   */
  public SwipeAdapter(BaseAdapter adapter) {
    this.mode = SwipeMode.SINGLE;
    this.openPosition = invalidPosition;
    this.openPositions = new HashSet<Integer>();
    this.openLayouts = new HashSet<SwipeLayout>();
    if (adapter == null) {
      throw new IllegalArgumentException("Adapter can not be null");
    }
    if (!(adapter instanceof SwipeAdapterInterface)) {
      throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
    }
    this.adapter = adapter;
  }

  /**
   * An adapter that is itself the list's adapter: its rows come from createItemView and
   * bindItemView, and the swipe layouts of the rows it makes are the ones it opens and closes.
   */
  public SwipeAdapter() {
    this.mode = SwipeMode.SINGLE;
    this.openPosition = invalidPosition;
    this.openPositions = new HashSet<Integer>();
    this.openLayouts = new HashSet<SwipeLayout>();
    this.adapter = this;
  }

  /** Makes a new row. */
  public abstract View createItemView();

  /** Shows the entry at position in the row. */
  public abstract void bindItemView(int position, View item);

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View item = convertView;
    // Only newly created rows are registered; a recycled convertView is already in the set.
    if (item == null) {
      item = createItemView();
      View swipe = item.findViewById(getSwipeViewId());
      if (swipe instanceof SwipeLayout) {
        openLayouts.add((SwipeLayout) swipe);
      }
    }
    bindItemView(position, item);
    return item;
  }

  /** True while a row that this adapter made is swiped open. */
  public boolean isItemOpen() {
    for (SwipeLayout sl : openLayouts) {
      if (sl.open) {
        return true;
      }
    }
    return false;
  }

  public final void closeAllExcept(SwipeLayout swipeLayout) {
    for (SwipeLayout sl : openLayouts) {
      if (sl != swipeLayout){
      	sl.close();
      }
    }
  }

  /**
   * Reads only the position record for the current mode, not the layouts' flags.
   */
  public boolean hasOpenItems() {
    if (mode == SwipeMode.MULTIPLE){
    	return openPositions.size() != 0;
    }else {
    	return openPosition != invalidPosition;
    }
  }

  public final boolean isOpen(int position) {
    if (mode == SwipeMode.MULTIPLE){
    	return openPositions.contains(position);
    }else {
    	return openPosition == position;
    }
  }

  /**
   * Returns R.id.swipe whenever adapter is set, which both constructors ensure.
   */
  public final int getSwipeViewId() {
    return adapter != null ? R.id.swipe : -1;
  }

  /**
   * Clears the position record for the current mode only, then closes every registered layout.
   * closeAllExcept, by contrast, leaves the position record untouched.
   */
  public final void closeAllItems() {
    if (mode == SwipeMode.MULTIPLE){
    	openPositions.clear();
    }else{
    	openPosition = invalidPosition;
    }

    for (SwipeLayout sl : openLayouts) {
    	sl.close();
    }
  }
}
