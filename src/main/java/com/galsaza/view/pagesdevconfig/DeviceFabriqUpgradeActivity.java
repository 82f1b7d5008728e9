/*
 * Collects the current speaker and its group slaves into one list and shows each as a row, with a
 * back button above and an upgrade button below. Each device's settings are reset to its running
 * firmware, zero progress and an upgrade state. The states all code here shares through
 * settings.status are 1 (newer firmware offered), 2 (upgrading), 3 (failed) and 4 (nothing to do).
 * upgradeDevice moves one row to state 2 and hands it to a new DeviceUpgrader, and
 * refreshUpgradeState rescans every row to rebuild upgradeQueue and the upgrade button.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Upgrade screen for a speaker and the slaves of its group (WAApplication.deviceInfo): one row per
 * speaker with its firmware and its upgrade state; the button upgrades every speaker that has a
 * newer firmware (state 1) or whose upgrade failed (3), each with its own DeviceUpgrader.
 */
public class DeviceFabriqUpgradeActivity extends Activity {
	Button upgradeButton;
	FabriqUpgradeAdapter deviceAdapter;
	/** One entry per speaker that can be upgraded (refreshUpgradeState keeps it). */
	final Queue<Integer> upgradeQueue = new LinkedList<Integer>();
	/**
	 * Every upgrader started by upgradeDevice is added here, so onDestroy can stop each one's
	 * polling.
	 */
	final List<DeviceUpgrader> upgraders = new ArrayList<DeviceUpgrader>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no current speaker the list stays empty, no row is queued and the upgrade button
		// ends up hidden.
		List<DeviceItem> devices = new ArrayList<DeviceItem>();
		DeviceItem master = WAApplication.instance.deviceInfo;
		if (master != null) {
			devices.add(master);
			devices.addAll(DeviceManager.getInstance().getSlaves(master.uuid));
		}
		for (int i = 0; i < devices.size(); i++) {
			DeviceItem device = devices.get(i);
			device.settings.version = device.devStatus.firmware;
			device.settings.progress = 0;
			// A speaker is offered an upgrade only when its latest version is not empty and
			// differs from its firmware; a latestVersion equal to the firmware, or an empty one,
			// gives state 4.
			boolean newer = device.devStatus.latestVersion.length() > 0
					&& !device.devStatus.latestVersion.equals(device.devStatus.firmware);
			device.settings.status = newer ? 1 : 4;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(getResources().getColor(R.color.content_bg));
		Button backButton = new Button(this);
		backButton.setText(getString(R.string.upgrade_back));
		backButton.setOnClickListener(new FabriqBackClickListener(this));
		root.addView(backButton);
		ListView listView = new ListView(this);
		deviceAdapter = new FabriqUpgradeAdapter(this, devices);
		listView.setAdapter(deviceAdapter);
		// A height of 0 with weight 1 lets the list take all the space between the two buttons.
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		upgradeButton = new Button(this);
		upgradeButton.setText(getString(R.string.txt_upgrade));
		upgradeButton.setOnClickListener(new FabriqUpgradeClickListener(this));
		root.addView(upgradeButton);
		setContentView(root);
		// Must come after deviceAdapter and upgradeButton are set, since refreshUpgradeState reads
		// the one and changes the other.
		refreshUpgradeState();
	}

	/** Starts the upgrade of the speaker at index; FabriqUpgradeProgressListener shows its progress. */
	final void upgradeDevice(List<DeviceItem> devices, int index) {
		DeviceUpgrader upgrader = new DeviceUpgrader(getApplication());
		upgraders.add(upgrader);
		// Marked as upgrading before start, so a refresh run meanwhile counts it as running and
		// keeps the button disabled.
		devices.get(index).settings.status = 2;
		upgrader.start(devices.get(index), new FabriqUpgradeProgressListener(this, devices, index, upgrader));
	}

	/** The button works when no upgrade runs and a speaker can still be upgraded. */
	final void refreshUpgradeState() {
		boolean running = false;
		boolean pending = false;
		upgradeQueue.clear();
		for (int i = 0; i < deviceAdapter.devices.size(); i++) {
			int status = deviceAdapter.devices.get(i).settings.status;
			running |= status == 2;
			// Offered and failed speakers are queued by list index: states [4, 1, 3] give the
			// queue [1, 2].
			if (status == 1 || status == 3) {
				pending = true;
				upgradeQueue.add(i);
			}
		}
		// Enabled only when something waits and nothing runs; visible while either holds, so the
		// button stays in place, greyed, during an upgrade.
		upgradeButton.setEnabled(!running && pending);
		upgradeButton.setVisibility(pending || running ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected void onDestroy() {
		for (DeviceUpgrader upgrader : upgraders) {
			upgrader.stop();
		}
		super.onDestroy();
	}
}
