/*
 * Opens the password dialog for the access point the user taps in the network list.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.model.ApInfo;

final class ApItemClickListener implements AdapterView.OnItemClickListener {

	final DeviceConnectAPActivity activity;
	
	ApItemClickListener(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		// The click position indexes the adapter's networks list, which is the filtered and sorted
		// list that ApListCallback installs, so position and entry stay in step.
		ApInfo localApInfo = ((WifiListAdapter) this.activity.apListView.getAdapter()).getNetworks().get(paramInt);
		
		this.activity.showPasswordDialog(localApInfo, activity);
    }
}
