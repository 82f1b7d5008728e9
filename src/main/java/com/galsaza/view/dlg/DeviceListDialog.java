/*
 * Dialog listing device choices as checkable rows, with an editable name field and a confirm
 * button. The constructor builds the whole view tree, seeds the name from the first device and
 * wires a DeviceListAdapter, whose row clicks toggle checks. It also wires a
 * DeviceConfirmClickListener, which reports the list and the name to the listener set through
 * setListener. That listener is read at click time, so it may be set after construction.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceChoice;

import java.util.List;

public final class DeviceListDialog extends Dialog {
    DeviceSelectListener listener;
    private Context context;
    private View contentView;
    private Button confirmButton;
    private ListView listView;
    private List<DeviceChoice> devices;
    DeviceListAdapter adapter;
    EditText nameEdit;
    protected Handler handler;

    public DeviceListDialog(Context context, List<DeviceChoice> devices) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = null;
        this.contentView = null;
        this.listView = null;
        this.handler = new Handler();
        this.context = context;
        this.devices = devices;
        Window window = getWindow();
        // It must be requested before setContentView, or the call throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable with no color is transparent, so only the inflated layout draws.
        window.setBackgroundDrawable(new ColorDrawable());
        this.setCancelable(true);
        // Views and listeners are set up only with a non-null context; otherwise every view field
        // and the adapter stay null.
        if(context != null) {
            this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_fabriq_device_list_option, null);
            this.setContentView(this.contentView);
            nameEdit = (EditText)this.contentView.findViewById(R.id.et_dev_name);
            confirmButton = (Button)this.contentView.findViewById(R.id.btn_confirm);
            this.listView = (ListView)this.contentView.findViewById(R.id.list_view);
            if(devices == null) {
                this.dismiss();
            } else {
                // Reads element 0, so a non-null list must hold at least one device; customName
                // falls back to defaultName when null or empty.
                DeviceItem d = devices.get(0).getDevice();
                String s = d.customName;
                if(TextUtils.isEmpty(s)) {
                    s = d.defaultName;
                }
                nameEdit.setText(s);
                this.adapter = new DeviceListAdapter(this, this.context, this.devices);
                this.listView.setAdapter(this.adapter);
            }
            this.listView.setOnItemClickListener(new DeviceListItemClickListener(this));
            this.confirmButton.setOnClickListener(new DeviceConfirmClickListener(this));
        }
    }

    public final void setListener(DeviceSelectListener listener) {
        this.listener = listener;
    }
}
