/*
 * Notice dialog with an icon, a description and cancel and confirm buttons, wired to
 * NoticeCancelClickListener and NoticeConfirmClickListener. Those forward to the public listener
 * field, read at click time. Neither of them closes the dialog and back does not close it either,
 * so the listener must dismiss it.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;

public final class NoticeDialog extends Dialog {
	/**
	 * Public; assign it before a button is tapped, since with a null listener taps do nothing.
	 */
	public NoticeDialogListener listener;
	private View contentView;
	private ImageView iconView;
	private TextView descView;
	private Button confirmButton;
	private Button cancelButton;

	public NoticeDialog(Context context) {
		super(context, R.style.ActionSheetDialogStyle);

		// 获取Window对象, 这样可以设置dialog的一些属性
		Window window = getWindow();
		// 设置无标题
		window.requestFeature(Window.FEATURE_NO_TITLE);
		// 设置背景透明
		window.setBackgroundDrawable(new ColorDrawable());
		// 设置不可点击返回键消失
		setCancelable(false);

		// Views are found only with a non-null context, and the setters below rely on them.
		if (context != null) {
			contentView = LayoutInflater.from(context).inflate(
					R.layout.dlg_link_notice, null);
			setContentView(contentView);

			iconView = (ImageView) contentView
					.findViewById(R.id.iv_notice_icon);
			descView = (TextView) contentView
					.findViewById(R.id.tv_notice_desc);
			
			confirmButton = (Button) contentView
					.findViewById(R.id.btn_confirm);
			cancelButton = (Button) contentView
					.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new NoticeCancelClickListener(
					this));
			confirmButton.setOnClickListener(new NoticeConfirmClickListener(
					this));
			}
	}

	/**
	 * Makes the icon visible as well as setting it.
	 */
	public void setIconResource(int res) {
		iconView.setVisibility(View.VISIBLE);
		iconView.setImageResource(res);
	}

	public void setDesc(String desc) {
		descView.setText(desc);
	}

	public void setButtonTexts(String cancel, String confirm) {
		cancelButton.setText(cancel);
		confirmButton.setText(confirm);
	}
}
