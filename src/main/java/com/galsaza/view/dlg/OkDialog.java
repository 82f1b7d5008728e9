/*
 * Title-and-alias dialog with cancel and confirm labels that act as buttons. Clicks go through
 * OkCancelClickListener and OkConfirmClickListener to the public listener. The listener receives
 * the dialog and must dismiss it itself. showConfirm and setCancelVisible return this, so calls
 * can be chained.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.utils.ViewUtils;

public final class OkDialog extends Dialog {
	public OkDialogListener listener;
	View contentView;
	TextView titleView, aliasView, cancelView, confirmView, contentText;

	public OkDialog(final Context context) {
		super(context, R.style.ActionSheetDialogStyle);

		// 获取Window对象, 这样可以设置dialog的一些属性
		Window window = getWindow();
		// 设置无标题
		window.requestFeature(Window.FEATURE_NO_TITLE);
		// 设置背景透明
		window.setBackgroundDrawable(new ColorDrawable());
		// 不可点击外面消失
		setCancelable(false);

		if (context != null) {
			contentView = LayoutInflater.from(context).inflate(
					R.layout.dlg_link_ok, null);
			setContentView(contentView);

			// Runs on the whole inflated tree before the child views are looked up.
			ViewUtils.applyStyle((ViewGroup) contentView);

			titleView = (TextView) contentView
					.findViewById(R.id.vtitle);
			aliasView = (TextView) contentView
					.findViewById(R.id.valias);
			cancelView = (TextView) contentView
					.findViewById(R.id.vcancel);
			confirmView = (TextView) contentView
					.findViewById(R.id.vconfirm);
			contentText = (TextView) contentView
					.findViewById(R.id.content);

			cancelView.setOnClickListener(new OkCancelClickListener(this));
			confirmView.setOnClickListener(new OkConfirmClickListener(this));

		}
	}

	/**
	 * Makes the confirm label visible; returns this for chaining.
	 */
	public OkDialog showConfirm() {
		// 确认按钮可见
		confirmView.setVisibility(View.VISIBLE);

		return this;
	}

	public OkDialog setCancelVisible(boolean flag) {
		if (flag) {
			cancelView.setVisibility(View.VISIBLE);
		} else {
			cancelView.setVisibility(View.GONE);
		}

		return this;
	}
	
	/**
	 * Passes the int straight to setTextColor, which takes a color value, so a color resource id
	 * must be resolved first.
	 */
	public void setAliasColor(int res) {
		aliasView.setTextColor(res);
	}

	/**
	 * A String argument selects this overload over Dialog.setTitle(CharSequence), so it writes the
	 * layout's title view instead of the window title.
	 */
	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setButtonTexts(String cancel, String confirm) {
		cancelView.setText(cancel);
		confirmView.setText(confirm);
	}

	public void setAlias(String alias) {
		aliasView.setText(alias);
	}
}
