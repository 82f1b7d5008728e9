package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * A tip with cancel and confirm buttons (e.g. "app not installed, download it?"). The buttons go
 * to the listener, which closes the dialog; with no listener they just close it.
 */
public final class TipsDialog extends Dialog {
    public OkDialogListener listener;
    final TextView messageView;

    public TipsDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dlg_link_ok, null);
        setContentView(contentView);
        messageView = (TextView) contentView.findViewById(R.id.valias);
        TextView cancelView = (TextView) contentView.findViewById(R.id.vcancel);
        TextView confirmView = (TextView) contentView.findViewById(R.id.vconfirm);
        cancelView.setText(WAApplication.instance.getString(R.string.global_cancel));
        confirmView.setText(WAApplication.instance.getString(R.string.global_confirm));
        cancelView.setOnClickListener(new TipsButtonListener(this, false));
        confirmView.setOnClickListener(new TipsButtonListener(this, true));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** color is a colour value, not a resource id. */
    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }
}
