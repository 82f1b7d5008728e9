/*
 * The pick travels through a Handler: selectedAlias is written, message 0 is sent, and
 * AliasSelectHandler reads the field when the message runs on the looper of the thread that built
 * the dialog. The listener can be set any time before a pick; with none set, the dialog just
 * closes.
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
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.AliasOption;

import java.util.List;

/**
 * Bottom-sheet list of names for a speaker (AliasOption); a tap picks one (AliasItemClickListener
 * sets selectedAlias and sends message 0), which is handed to the ItemSelectListener and closes
 * the dialog.
 */
public final class AliasDialog extends Dialog {
	/**
	 * Empty until a row is picked; AliasSelectHandler reads it, not this class.
	 */
	String selectedAlias = "";
	ItemSelectListener itemSelectListener;
	protected Handler handler = new AliasSelectHandler(this);

	public AliasDialog(Context context, List<AliasOption> options) {
		super(context, R.style.ActionSheetDialogStyle);
		Window window = getWindow();
		// requestFeature has to come before setContentView, or the window throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		// A ColorDrawable with no colour is transparent, so only the layout's own background
		// shows.
		window.setBackgroundDrawable(new ColorDrawable());
		setCancelable(true);
		View contentView = LayoutInflater.from(context).inflate(R.layout.dlg_list_option, null);
		setContentView(contentView);
		ListView listView = (ListView) contentView.findViewById(R.id.list_view);
		listView.setAdapter(new AliasListAdapter(this, context, options));
	}

	public final void setItemSelectListener(ItemSelectListener listener) {
		this.itemSelectListener = listener;
	}
}
