/*
 * Fragment that polls on its own UI handler: onResume posts searchRunnable at once, scheduleSearch
 * posts it again 2000 ms later, and onPause removes it, so polling only runs while the page is
 * resumed. devices and the adapter's name rows are filled in the same order, so a row position
 * indexes devices.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Device search page (LINK_DEVICES_SEARCH), the first page when the app found no speaker: it
 * searches the network every 2 s and lists the speakers found; picking one leaves the setup for
 * it, next adds a new speaker (the password page). Back twice leaves the app (LinkDeviceAddActivity).
 */
public class DevicesSearchFragment extends BaseEasyLinkFragment {
    /**
     * Kept across onCreateView calls, so the layout is inflated once per fragment instance.
     */
    private View rootView = null;
    ListView deviceList;
    TextView statusText;
    ArrayAdapter<String> adapter;
    /**
     * Same order as the adapter's rows, so row i is devices.get(i).
     */
    final List<DeviceItem> devices = new ArrayList<DeviceItem>();
    final Handler uiHandler = new Handler();
    /**
     * A single instance, so removeCallbacks always finds and drops every pending post of it.
     */
    private final Runnable searchRunnable = new DevicesSearchRunnable(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_devices_search, null);
        }
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_search_001).toUpperCase());
        statusText = (TextView) rootView.findViewById(R.id.vtxt1);
        deviceList = (ListView) rootView.findViewById(R.id.vlist);
        // A new adapter on each onCreateView starts empty; rows appear at the next refresh.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        deviceList.setAdapter(adapter);
        deviceList.setOnItemClickListener(new FoundDeviceClickListener(this));
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(R.string.global_next);
        // isPrevEnabled returns false here, so this hides the prev button.
        initNavigation(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removed first, so resuming twice does not start two polls.
        uiHandler.removeCallbacks(searchRunnable);
        uiHandler.post(searchRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops both a pending first run and any delayed repeat.
        uiHandler.removeCallbacks(searchRunnable);
    }

    /**
     * Shows the speakers found so far, or that the search goes on while there are none.
     */
    final void refreshDevices() {
        // Rebuilt from the manager's current devices each time, so speakers no longer listed
        // disappear.
        devices.clear();
        devices.addAll(DeviceManager2.getInstance().getDevices());
        adapter.clear();
        for (DeviceItem device : devices) {
            // Rows show names only; two speakers with the same name appear as two equal rows.
            adapter.add(device.name);
        }
        adapter.notifyDataSetChanged();
        // The status line shows only while no speaker has been found.
        statusText.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        statusText.setText(R.string.deviceaddflow_search_002);
    }

    /**
     * Searches again in 2 s while the page shows.
     */
    final void scheduleSearch() {
        // Delayed post of the same runnable; only onPause removing it ends the loop.
        uiHandler.postDelayed(searchRunnable, 2000L);
    }

    @Override
    protected boolean isPrevEnabled() {
        // Nothing comes before this page, so there is no prev button to show.
        return false;
    }

    @Override
    public void onNextStep() {
        // super reaches only the empty startScanning; next then opens the password page when the
        // fragment is attached.
        super.onNextStep();
        if (getActivity() != null) {
            ((LinkDeviceAddActivity) getActivity()).showPage(LinkPage.LINK_INPUT_PWD);
        }
    }
}
