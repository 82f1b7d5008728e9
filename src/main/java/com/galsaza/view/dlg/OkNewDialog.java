/*
 * Title-and-alias dialog like OkDialog, but using the default dialog theme and its own layout. Its
 * cancel and confirm labels forward clicks, with the dialog itself, to the public
 * OkNewDialogListener. That listener has to dismiss the dialog.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.utils.ViewUtils;

public final class OkNewDialog extends Dialog {
	public OkNewDialogListener listener;
	View contentView;
	TextView titleView, aliasView, cancelView, confirmView;
	private RelativeLayout cancelLayout = null;
	private RelativeLayout confirmLayout = null;

	public OkNewDialog(final Context context) {
		// No theme id is passed, so the context's default dialog theme applies.
		super(context);

		// 获取Window对象, 这样可以设置dialog的一些属性
		Window window = getWindow();
		// 设置无标题
		window.requestFeature(Window.FEATURE_NO_TITLE);
		// 设置背景透明
		window.setBackgroundDrawable(new ColorDrawable());
		// 不可点击外面消失
		setCancelable(false);

		// All view fields stay null when context is null, and the setters rely on the views found
		// in this block.
		if (context != null) {
			contentView = LayoutInflater.from(context).inflate(
					R.layout.dlg_link_ok_new, null);
			setContentView(contentView);

			ViewUtils.applyStyle((ViewGroup) contentView);

			titleView = (TextView) contentView
					.findViewById(R.id.vtitle);
			aliasView = (TextView) contentView
					.findViewById(R.id.valias);
			cancelView = (TextView) contentView
					.findViewById(R.id.vcancel);
			confirmView = (TextView) contentView
					.findViewById(R.id.vconfirm);
			cancelLayout = (RelativeLayout)contentView.findViewById(R.id.vcancellayout);
			confirmLayout = (RelativeLayout)contentView.findViewById(R.id.vconfirmlayout);
			
			cancelView.setOnClickListener(new OkNewCancelClickListener(this));
			confirmView.setOnClickListener(new OkNewConfirmClickListener(this));
		}
	}
	
	/**
	 * Also makes the title view visible, unlike setAlias and setButtonTexts; a String argument
	 * picks this over Dialog.setTitle(CharSequence).
	 */
	public void setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	public void setButtonTexts(String cancel, String confirm) {
		cancelView.setText(cancel);
		confirmView.setText(confirm);
	}

	public void setAlias(String alias) {
		aliasView.setText(alias);
	}
}
