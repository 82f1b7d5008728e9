/*
 * Alternative settings screen that lists the settings in a ListView. Each name in the list_setting
 * string array becomes a row map whose "setting" key holds the name and whose "image" key holds
 * one shared icon drawable. SettingsAdapter is built with this activity and set on the list.
 * Separate listeners handle the back button and item taps. Finally the activity initialises
 * ActivityHelper and registers itself as an observer.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galsaza.OPURES.R;
import com.galsaza.app.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class LocalSettingActivity_tibo extends FragmentActivity implements
		Observer {

	private ImageView backButton = null;
	private ListView listView;
	String[] settingNames;
	/**
	 * One map per row, in the same order as settingNames. It is filled in onCreate before the
	 * adapter is created.
	 */
	List<Map<String, Object>> settingItems = new ArrayList<Map<String, Object>>();
	private BaseAdapter adapter;
	private RelativeLayout headerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_local_settings_tibo);

		backButton = (ImageView) findViewById(R.id.vback);

		settingNames = getResources().getStringArray(R.array.list_setting);
		headerLayout = (RelativeLayout) findViewById(R.id.vheader);
		int settingCount = settingNames.length;
		listView = (ListView) findViewById(R.id.vlist);
		// An empty array leaves settingItems empty, and the list then shows no rows.
		for (int currentIndex = 0; currentIndex < settingCount; currentIndex++) {
			HashMap<String, Object> settingItem = new HashMap<String, Object>();
			settingItem.put("setting", settingNames[currentIndex]);
			settingItem.put("image", R.drawable.icon_local_more_n);
			settingItems.add(settingItem);
		}

		// Created only after the loop, so settingItems is complete when the adapter is made.
		adapter = new SettingsAdapter(this);
		BaseAdapter baseAdapter = adapter;
		listView.setAdapter(baseAdapter);

		findViewById(R.id.vback)
				.setOnClickListener(new TiboBackListener(this));

		listView.setOnItemClickListener(new TiboItemClickListener(this));

		// initialize runs before addObserver, and both run last, once the views and the list are
		// set up.
		ActivityHelper.initialize();
		ActivityHelper.addObserver(this);
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
