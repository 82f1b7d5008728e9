/*
 * Shows XmlyItem folders as item_ximalaya_folder rows, each with a title and a cover image. The
 * constructor creates its own ImageLoader2, sized to a square of bottom_image_size pixels, and
 * exposes it through getImageLoader. getView reuses a cached FolderSimpleViewHolder for each row
 * and loads each cover through that loader. No click handling is attached to the rows.
 */
package com.galsaza.xmly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.BaseListAdapter;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.action.xmly.XmlyItem;

import java.util.ArrayList;
import java.util.List;

public final class FolderAdapter extends BaseListAdapter {
	Context context;
	List<XmlyItem> folders = new ArrayList<XmlyItem>();
	ImageLoader2 imageLoader;
	public FolderAdapter(Context context) {
		this.context = context;
		this.imageLoader = new ImageLoader2(this.context);
		// The loader is given the same pixel value for width and height.
		int i = this.context.getResources().getDimensionPixelSize(R.dimen.bottom_image_size);
		this.imageLoader.setImageSize(i,i);
	}
	
	@Override
	public final ImageLoader2 getImageLoader() {
		return this.imageLoader;
	}

	public final void setFolders(List<XmlyItem> folders) {
		this.folders = folders;
	}
	
	public final List<XmlyItem> getFolders() {
		return this.folders;
	}

	@Override
	public final int getCount() {
		return (this.folders == null) ? 0 : this.folders.size();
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
		FolderSimpleViewHolder fd;
		if (convertView == null) {
			fd = new FolderSimpleViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ximalaya_folder, null);
			fd.icon = (ImageView) convertView.findViewById(R.id.vicon);
			fd.titleView = (TextView) convertView.findViewById(R.id.vtitle);
			convertView.setTag(fd);
		} else {
			fd = (FolderSimpleViewHolder) convertView.getTag();
		}

		XmlyItem item = folders.get(position);
		fd.titleView.setText(item.title);
		fd.titleView.setTextColor(context.getResources().getColor(R.color.white));
		// Unlike the other adapters here, the cover loads on every bind whether or not the list is
		// scrolling, with global_images as the placeholder.
		imageLoader.displayImage(item.coverUrl, fd.icon, R.drawable.global_images, null);
		return convertView;
	}
}
