/*
 * Binds XmlyItem folders to item_ximalaya_folder rows and chooses how the cover is shown by the
 * mode set through setMode. Each bind reuses a cached FolderViewHolder and sets the title color.
 * It then sets the title and icon according to the mode. Finally it attaches a
 * FolderItemClickListener, bound to the row position, which reports taps to the
 * FolderSelectListener.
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
import com.galsaza.action.xmly.XmlyItem;

import java.util.ArrayList;
import java.util.List;

public final class FolderItemAdapter extends BaseListAdapter {
	private List<XmlyItem> folders = new ArrayList<XmlyItem>();
	private Context context = null;
	/**
	 * In mode 0, local items show the placeholder icon; in mode 1, the cover URL is always tried;
	 * any other value leaves the title text and the icon untouched in getView.
	 */
	private int mode = 0;
	FolderSelectListener listener;

	public FolderItemAdapter(Context context) {
		super();
		this.context = context;
	}
	
	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final void setListener(FolderSelectListener listener) {
		this.listener = listener;
	}

	public final void setFolders(List<XmlyItem> folders) {
		this.folders = folders;
	}
	
	public final List<XmlyItem> getFolders() {
		return this.folders;
	}

	@Override
	public final int getCount() {
		return (folders == null) ? 0 : folders.size();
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
		FolderViewHolder fd;
		if (convertView == null) {
			fd = new FolderViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ximalaya_folder, null);
			fd.icon = (ImageView) convertView.findViewById(R.id.vicon);
			fd.titleView = (TextView) convertView.findViewById(R.id.vtitle);
			fd.rootView = convertView;
			convertView.setTag(fd);
		} else {
			fd = (FolderViewHolder) convertView.getTag();
		}

		XmlyItem item = folders.get(position);
		fd.titleView.setTag(position);
		fd.titleView.setTextColor(context.getResources().getColor(R.color.white));
		int resId = getPlaceholderResId();
		// Example: in mode 0, an item with local true gets the placeholder resource at once, even
		// while scrolling, while a remote item loads coverUrl only when the list is not scrolling.
		if(this.mode == 0) {
			fd.titleView.setText(item.title);
			if( item.local == true ) {
				fd.icon.setImageResource(resId);
			}
			
			else {
				if (!isScrolling() && imageLoader != null) {
					imageLoader.displayImage(item.coverUrl, fd.icon, resId, null);
				}
			}
		}
		else if(this.mode == 1) {
			fd.titleView.setText(item.title);
			if (!isScrolling() && imageLoader != null) {
				imageLoader.displayImage(item.coverUrl, fd.icon, resId, null);
			}
		}
		// This is set in every mode, so rows stay tappable whatever mode is chosen.
		fd.rootView.setOnClickListener(new FolderItemClickListener(
				this, position));
		return convertView;
	}
}
