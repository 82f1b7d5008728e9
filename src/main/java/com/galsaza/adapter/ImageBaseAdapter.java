/*
 * Abstract BaseAdapter base whose subclasses get the global_images placeholder drawable id from
 * getDefaultImageRes.
 */
package com.galsaza.adapter;

import android.widget.BaseAdapter;

import com.galsaza.OPURES.R;

/**
 * 图片基类adapter
 */
public abstract class ImageBaseAdapter extends BaseAdapter {
	protected int getDefaultImageRes() {
		return R.drawable.global_images;
	}
}
