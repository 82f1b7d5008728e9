/*
 * Turns a tap on a search result into the chosen device: the row position indexes the fragment's
 * devices list, the pick is stored on the application, and the setup activity closes.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.app.WAApplication;

/**
 * A speaker picked on the device search page: it becomes the device in use and the setup ends,
 * back to the main screen that lists it.
 */
final class FoundDeviceClickListener implements AdapterView.OnItemClickListener {
    final DevicesSearchFragment fragment;

    FoundDeviceClickListener(DevicesSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A detached fragment or a row outside the list, such as position 3 when three devices are
        // listed, picks nothing and leaves the activity open.
        if (fragment.getActivity() == null || position < 0 || position >= fragment.devices.size()) {
            return;
        }
        WAApplication.instance.deviceInfo = fragment.devices.get(position);
        WAApplication.instance.ready = true;
        fragment.getActivity().finish();
    }
}
