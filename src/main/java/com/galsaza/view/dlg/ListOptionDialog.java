/*
 * Action-sheet style dialog showing a list of option items. The constructor inflates the layout
 * and attaches a ListOptionAdapter over the options. It also attaches a
 * ListOptionItemClickListener that passes the tapped item to selectListener and closes the dialog.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.action.ticket.ListOptionItem;
import com.galsaza.view.pagesdevcenter.local.ListOptionListener;

import java.util.List;

public final class ListOptionDialog extends Dialog {
	/**
	 * Read at click time, so setSelectListener may be called after construction.
	 */
	ListOptionListener selectListener;
	private List<ListOptionItem> options;
	private ListOptionAdapter adapter;
	private Context context = null;
	private View contentView = null;
	private ListView listView = null;
	protected Handler handler = new Handler();

	public ListOptionDialog(Context context, List<ListOptionItem> options) {
		super(context, R.style.ActionSheetDialogStyle);

		this.context = context;
		this.options = options;

		// 获取Window对象, 这样可以设置dialog的一些属性
		Window window = getWindow();
		// 设置无标题
		window.requestFeature(Window.FEATURE_NO_TITLE);
		// 设置背景透明
		window.setBackgroundDrawable(new ColorDrawable());
		// 设置可点击返回键消失
		setCancelable(true);

		// With a null context no view is built and no listener is attached.
		if (context != null) {
			contentView = LayoutInflater.from(context).inflate(
					R.layout.dlg_list_option, null);
			setContentView(contentView);

			listView = (ListView) contentView.findViewById(R.id.list_view);

			// A null list dismisses at once, yet the item-click listener is still set below.
			if (this.options == null) {
				this.dismiss();
			} else {
				adapter = new ListOptionAdapter(this, this.context, this.options);

				listView.setAdapter(adapter);
			}

			listView.setOnItemClickListener(new ListOptionItemClickListener(this));
		}
	}

	public final void setSelectListener(ListOptionListener l) {
		this.selectListener = l;
	}
}
