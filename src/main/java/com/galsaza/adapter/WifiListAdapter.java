/*
 * Lists scanned access points (ApInfo) with a signal icon, a name and a check mark on the network
 * matching currentSsid. AppConfig.timeoutHandler chooses both the row layout and the icon scheme.
 * When true, bindWifiState sets a separate lock icon and signal level. When false, one combined
 * open or locked level icon is used. SSIDs pass through HexEncoder.toText before display and
 * comparison. setNetworks and setCurrentSsid do not notify the view.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.utils.HexEncoder;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class WifiListAdapter extends BaseAdapter {

	Context context;

	List<ApInfo> networks = new ArrayList<ApInfo>();

	public WifiListAdapter(Context context) {
		super();
		this.context = context;
	}

	public List<ApInfo> getNetworks() {
		return networks;
	}

	public void setCurrentSsid(String ssid) {
		this.currentSsid = ssid;
	}

	public void setNetworks(List<ApInfo> accounts) {
		this.networks = accounts;
	}

	@Override
	public int getCount() {
		return networks.size();
	}

	@Override
	public Object getItem(int index) {
		// Unlike the other adapters here, this returns the ApInfo itself rather than the position.
		return networks.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * Null until setCurrentSsid runs. It is passed to HexEncoder.toText on every bind.
	 */
	String currentSsid = null;
	/**
	 * Encryption "NONE" hides the lock icon. rssi below 25, 25–59, 60–89 and 90 or more pick the
	 * 015, 014, 013 and 012 drawables, so rssi 72 gives 013. It needs lockIcon, which only the _ui
	 * layout provides.
	 */
	private static void bindWifiState(ApInfo ap, WifiViewHolder wifiHolder) {
		if (ap.encry.equals("NONE")) {
			wifiHolder.lockIcon.setVisibility(View.GONE);
		} else {
			wifiHolder.lockIcon.setVisibility(View.VISIBLE);
		}
		if (ap.rssi < 25) {
			wifiHolder.levelIcon
					.setBackgroundResource(R.drawable.deviceaddflow_selectwifi_015_an);
		} else if (ap.rssi < 60) {
			wifiHolder.levelIcon
					.setBackgroundResource(R.drawable.deviceaddflow_selectwifi_014_an);
		} else if (ap.rssi < 90) {
			wifiHolder.levelIcon
					.setBackgroundResource(R.drawable.deviceaddflow_selectwifi_013_an);
		} else {
			wifiHolder.levelIcon
					.setBackgroundResource(R.drawable.deviceaddflow_selectwifi_012_an);
		}
	}
	
	@Override
	public View getView(int index, View item, ViewGroup parent) {
		final WifiViewHolder holder;

		if (item == null) {
			// The layout is fixed when a row is inflated. lockIcon is looked up only for the _ui
			// layout, so bindWifiState may run only on rows inflated while timeoutHandler was
			// true.
			int res = R.layout.item_wifi_config_new;
			if(AppConfig.timeoutHandler){
				res = R.layout.item_wifi_config_new_ui;
			}
			item = LayoutInflater.from(context).inflate(res, null);
			holder = new WifiViewHolder(this);
			holder.levelIcon = (ImageView) item.findViewById(R.id.wifi_level);
			holder.nameText = (TextView) item.findViewById(R.id.wifi_name);
			holder.checkedIcon = (ImageView) item.findViewById(R.id.wifi_checked);
			// The check image is set once at inflate, and its visibility is decided on each bind.
			holder.checkedIcon.setImageResource(R.drawable.select_icon_wifi_check);
			if(AppConfig.timeoutHandler){
				holder.lockIcon = (ImageView) item.findViewById(R.id.iv_lock);
			}
			item.setTag(holder);
		} else {
			holder = (WifiViewHolder) item.getTag();
		}
		ApInfo ap = networks.get(index);
		if (ap.encry.equals("NONE")) {
			if(AppConfig.timeoutHandler){
				bindWifiState(ap, holder);
			}else{
				// Uses the same rssi buckets as bindWifiState with the open icon family. For
				// example, rssi 10 gives icon_wifi_open_1.
				if(ap.rssi < 25){
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_open_1);
				}else if(ap.rssi < 60){
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_open_2);
				}else if(ap.rssi < 90){
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_open_3);
				}else{
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_open_4);
				}
			}
		} else {
			if(AppConfig.timeoutHandler){
				bindWifiState(ap, holder);
			}else{
				// Locked networks use the lock icon family with the same thresholds. For example,
				// rssi 30 gives icon_wifi_lock_2.
				if(ap.rssi < 25){
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_lock_1);
				}else if(ap.rssi < 60){
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_lock_2);
				}else if(ap.rssi < 90){
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_lock_3);
				}else{
					holder.levelIcon.setBackgroundResource(R.drawable.icon_wifi_lock_4);
				}
			}
		}
		String ssid = HexEncoder.toText(ap.ssid);
		holder.nameText.setText(ssid);
		holder.levelIcon.setVisibility(View.VISIBLE);
		// The check is hidden by default on each bind, so a recycled row loses it. It is shown
		// again only when both names are equal after trimQuotes.
		holder.checkedIcon.setVisibility(View.INVISIBLE);
		String localName = HexEncoder.toText(currentSsid);
		String otherName = HexEncoder.toText(ap.ssid);
		if (WAApplication.trimQuotes(localName).equals(WAApplication.trimQuotes(otherName))) {
			holder.checkedIcon.setVisibility(View.VISIBLE);
		}
		return item;
	}


}
