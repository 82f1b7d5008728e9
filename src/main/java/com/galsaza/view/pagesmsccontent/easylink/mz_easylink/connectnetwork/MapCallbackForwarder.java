/*
 * Receives each SmartLinkResultListener result map and hands it unchanged to
 * org.teleal.cling.android.a_2.a().a, keeping the ConfigWifiFragment it was built with.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.androidwiimusdk.library.smartlinkver2.SmartLinkResultListener;

import java.util.Map;

final class MapCallbackForwarder implements SmartLinkResultListener {
   final ConfigWifiFragment page;

   MapCallbackForwarder(ConfigWifiFragment page) {
      this.page = page;
   }

   @Override
   public final void onResult(Map map) {
      org.teleal.cling.android.a_2.a().a(map);
   }
}
