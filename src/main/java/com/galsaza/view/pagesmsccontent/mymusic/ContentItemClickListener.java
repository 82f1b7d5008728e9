/*
 * Handles a tap on a row of ContentDirectoryFragment's list. A folder row opens a new
 * ContentDirectoryFragment for that folder on the same device, titled from its container's b()
 * value. Any other row copies every adapter row into a list, starts server playback of that list
 * at the tapped position and expands the play panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.model.DetailItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

final class ContentItemClickListener implements AdapterView.OnItemClickListener {
    final ContentDirectoryFragment owner;

    ContentItemClickListener(ContentDirectoryFragment arg1) {
        super();
        this.owner = arg1;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg8, View arg9, int arg10, long arg11) {
        DetailItem v8 = this.owner.contentAdapter.getItem(arg10);
        if(v8.isFolder()) {
            ContentDirectoryFragment v9 = new ContentDirectoryFragment();
            v9.setFolderItem(v8);
            v9.device = this.owner.device;
            v9.title = v8.getContainer().b();
            FragmentNavigator.showFragment(this.owner.getActivity(), R.id.vfrag, v9, true);
            this.owner.getActivity();
        }
        else {
            v8.getItem();
            List v1 = new ArrayList();
            // Every row is copied, folders included, so index arg10 still points at the tapped row
            // in the list handed to playback.
            int v2 = this.owner.contentAdapter.getCount();
            int v3 = 0;
            while(v3 < v2) {
                v1.add(this.owner.contentAdapter.getItem(v3));
                ++v3;
            }

            // Without a device no playback starts, though the row list has already been built.
            if(this.owner.device == null) {
                return;
            }

            String v4 = this.owner.device.d().b();
            org.teleal.cling.support.c.a.a.d.a_2 v2_1 = new org.teleal.cling.support.c.a.a.d.a_2();
            v2_1.b = v4;
            // The device's d().b() value and the literal UPnPServer fill b and c; this is how
            // server items are marked apart from local tracks.
            v2_1.c = "UPnPServer";
            v2_1.d = "";
            v2_1.j = false;
            PlaybackService.playServerItems(v2_1, v1, arg10);
            ContentDirectoryFragment.expandPlayPanel(this.owner);
        }
    }
}
