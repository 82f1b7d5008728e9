/*
 * Opens the tapped server from FolderPlayingFragment's list in a new ContentDirectoryFragment
 * shown in the vfrag container. The null folder item makes it browse the root, and its title is
 * the device's d().b() value.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.DetailItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.teleal.cling.model.meta.Device;

final class DeviceClickListener implements AdapterView.OnItemClickListener {
    final FolderPlayingFragment owner;

    DeviceClickListener(FolderPlayingFragment arg1) {
        super();
        this.owner = arg1;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg9, View arg10, int arg11, long arg12) {
        ContentDirectoryFragment v10 = new ContentDirectoryFragment();
        // arg11 indexes getDevices() directly, so the adapter's device list has to match the rows
        // shown.
        v10.device = this.owner.adapter.getDevices().get(arg11);
        v10.setFolderItem((DetailItem)null);
        v10.title = v10.device.d().b();
        FragmentNavigator.showFragment(this.owner.getActivity(), R.id.vfrag, v10, true);
        this.owner.getActivity();
    }
}
