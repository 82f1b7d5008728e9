/*
 * Binds a list of DeviceFeature rows into label/value list rows, and reuses inflated rows through
 * a DeviceInfoHolder kept in each view's tag. setItems replaces the list and refreshes the view.
 * getView then styles each row by its type and actionType. For some rows it also reads the shared
 * WAApplication.instance device state, or attaches a toggle or icon click handler built with this
 * adapter and the row's DeviceFeature. The listener fields are package-visible and stay null until
 * their setters run.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skin.ConfigStore;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceFeature;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.FirmwareInfo;

import java.util.ArrayList;
import java.util.List;

public final class DeviceInfoAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Starts as an empty list so getCount works before setItems. Afterwards it holds the caller's
	 * list reference, so the caller's later edits show on the next refresh.
	 */
	List<DeviceFeature> items = new ArrayList<DeviceFeature>();
	private boolean enabled= true;
	ClickCallback selectListener = null;
	
	public DeviceInfoAdapter(Context context) {
		super();
		this.context = context;
	}
	
	public List<DeviceFeature> getItems() {
		return items;
	}
	
	
	
	public void setSelectListener(ClickCallback selectListener) {
		this.selectListener = selectListener;
	}

	OnDataSelectListener listener;
	public void setListener (OnDataSelectListener listener){
		this.listener = listener;
	}
	
	/**
	 * Swaps in the new list and calls notifyDataSetChanged so the list view rebinds at once. The
	 * list must not be null, because getCount calls size() on it directly.
	 */
	public void setItems(List<DeviceFeature> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the boxed position, not the DeviceFeature. Use getItems().get(index) for the row
	 * data.
	 */
	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View item, ViewGroup parent) {
		// On a null convertView the row is inflated and its holder is stored in the tag. Otherwise
		// the holder is read back, so every property a branch changes must be reset on each bind.
		final DeviceInfoHolder holder;
		if (item == null) {
			holder = new DeviceInfoHolder(this);
			item = LayoutInflater.from(context).inflate(R.layout.item_about_device, null);
			holder.name = (TextView)item.findViewById(R.id.vName);
			holder.content = (TextView)item.findViewById(R.id.vContent);
			holder.moreIcon = (ImageView)item.findViewById(R.id.vMore);
			holder.toggle = (CheckBox) item.findViewById(R.id.onOff);
			holder.container = (ViewGroup)item.findViewById(R.id.rl_container);
			item.setTag(holder);
		} else {
			holder = (DeviceInfoHolder)item.getTag();
		}

		DeviceFeature device = items.get(index);
		holder.name.setText(device.label);
		holder.content.setText(device.value);
		// Defaults are restored on every bind because a recycled view may come from a switch or
		// password row that hid the value text and showed the toggle.
		holder.content.setVisibility(View.VISIBLE);
		holder.toggle.setVisibility(View.GONE);

		// Type -1 rows get the group background and group text colours. All other rows get white,
		// black and gray.
		if(device.type == -1) {
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.deviceinfo_group_bg));
			holder.name.setTextColor(context.getResources().getColor(R.color.deviceinfo_groupname_color));
			holder.content.setTextColor(context.getResources().getColor(R.color.deviceinfo_groupname_color));
		} else {
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
			holder.name.setTextColor(context.getResources().getColor(R.color.black));
			holder.content.setTextColor(context.getResources().getColor(R.color.gray));
		}
		
		holder.name.setTextColor(context.getResources().getColor(R.color.black));
		holder.content.setTextColor(context.getResources().getColor(R.color.gray));
		
		
		// actionType 0 hides the more icon and any other value shows it. The firmware, switch and
		// password branches below may then override this.
		if(device.actionType == 0)
			holder.moreIcon.setVisibility(View.GONE);
		else {
			holder.moreIcon.setVisibility(View.VISIBLE);
		}
		
		// firmware row: backup error or update indicator
		if(device.actionType == 2) {

				// Reads the app-wide selected device's firmware note. A note containing "backup"
				// in any letter case, such as "Backup failed", gives the backup error icon and
				// forces it visible. Otherwise the update icon is visible only when
				// getFirmwareVersion() returns 1, and INVISIBLE keeps its space in the row.
				DeviceItem selDevice = WAApplication.instance.deviceInfo;
				
				FirmwareInfo firmWnfo =  selDevice.devStatus;
				boolean isBackupError = false;
				if(firmWnfo.note != null && firmWnfo.note.toLowerCase().contains("backup"))
					isBackupError = true;
				
				if(isBackupError) {
					holder.moreIcon.setImageResource(R.drawable.icon_build_backup_error);
					holder.moreIcon.setVisibility(View.VISIBLE);
				} else {
					holder.moreIcon.setImageResource(R.drawable.icon_dev_update_new);
					if(selDevice.playerStatus.getFirmwareVersion()==1) 
						holder.moreIcon.setVisibility(View.VISIBLE);
					else 
						holder.moreIcon.setVisibility(View.INVISIBLE);
				}
		}
		
		// on/off switch row
		if(device.type == 14) {
			// Type 14 rows replace the value text and icon with a checkbox switch. The toggle is
			// given the icon's own LinearLayout.LayoutParams object with a px10 right margin, so
			// the cast requires the icon's parent to be a LinearLayout.
			holder.moreIcon.setVisibility(View.GONE);
			holder.content.setVisibility(View.GONE);
			holder.toggle.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.moreIcon
					.getLayoutParams();
			int margin = (int) context.getResources().getDimension(R.dimen.px10);
			params.rightMargin = margin;
			holder.toggle.setLayoutParams(params);
			// The old listener is removed before setChecked so restoring state on a recycled row
			// cannot fire the previous row's handler. Value "0", in any case, means unchecked and
			// any other value means checked, so value must be non-null.
			holder.toggle.setOnCheckedChangeListener(null);
			if(device.value.equalsIgnoreCase("0")){
				holder.toggle.setChecked(false);
			}else{
				holder.toggle.setChecked(true);
			}
			holder.toggle.setOnCheckedChangeListener(new ToggleListener(this, device));

		}
		
		//开机密码
		if(device.type == 10) {
			// Type 10 rows show the icon instead of the value text. The off-status text comes from
			// ConfigStore, with the string resource as fallback when it returns null.
			holder.moreIcon.setVisibility(View.VISIBLE);
			holder.content.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) holder.moreIcon
					.getLayoutParams();
			int margin = (int) context.getResources().getDimension(R.dimen.px10);
			params.rightMargin = margin;
			holder.moreIcon.setLayoutParams(params);
			String deviceStatusOff = ConfigStore.getString("dev_password_status_off");
			if(deviceStatusOff == null) 
				deviceStatusOff = WAApplication.instance.getResources().getString(R.string.dev_password_status_off);
			// The value is upper-cased before the contains check, so the off text matches only if
			// it is itself upper case. For example, off text "OFF" and value "off" become "OFF"
			// contains "OFF", which gives the closed icon. The click handler receives isOff as
			// computed at bind time.
			boolean isOff = device.value.toUpperCase().contains(deviceStatusOff);
			if(isOff) 
				holder.moreIcon.setImageResource(R.drawable.icon_alarm_close);
			else 
				holder.moreIcon.setImageResource(R.drawable.icon_alarm_open);
			holder.moreIcon.setOnClickListener(new ItemClickListener2(this, holder.moreIcon,isOff,device));
		}
		
		return item;
	}
}
