/*
 * Reacts to a tap in the network list by storing the tapped entry as the fragment's selectedAp and
 * posting ConnectSelectedRunnable to the UI thread.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.model.ApInfo;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
   final LinkConnectNetworkFragment fragment;

   DeviceItemClickListener(LinkConnectNetworkFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      LinkConnectNetworkFragment target = this.fragment;
      // selectedAp must be set before posting, because ConnectSelectedRunnable and retryConnection
      // read it back from the fragment.
      target.selectedAp = ((WifiListAdapter)this.fragment.deviceList.getAdapter()).getNetworks().get(position);
      this.fragment.hostActivity.runOnUiThread(new ConnectSelectedRunnable(this));
   }
}
