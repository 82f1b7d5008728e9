/*
 * Builds the settings screen for the app's current device, WAApplication.deviceInfo. It shows the
 * device name and firmware and wires the back, log and reset buttons and the rename icon to
 * listener classes in this package. Those listeners and callbacks read and write this fragment's
 * package-private fields, so the fragment is their shared state: device, resources, loggedIn,
 * handler for delayed UI work, and statusHandler for redrawing the login status. After creation,
 * onActivityCreated shows a loading overlay and queries the device's login status, and the answer
 * updates loggedIn and the status views.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableHelper;
import com.skin.ResourceHelper;
import com.galsaza.OPURES.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.BitmapDownloader;

public final class DevSettingFragment extends FabriqFragment {
	private View rootView = null;
	private Button backButton;
	Button logButton;
	Button resetButton = null;
	private TextView titleView;
	TextView deviceNameView;
	private TextView firmwareView;
	TextView logStatusView = null;
	private ImageView editNameIcon;
	private ImageView deviceIconView;

	/**
	 * Assigned only in onCreateView. The listeners and StatusHandler dereference it, so they
	 * depend on the view having been created first.
	 */
	Resources resources = null;
	/**
	 * Bound to the looper of the thread that constructs the fragment. Delayed hide-loading, button
	 * re-enable and rename updates are posted here.
	 */
	Handler handler = new Handler();
	DeviceItem device;
	/**
	 * Changed only by the status and logout callbacks. ButtonClickListener uses it to choose
	 * between logout and login.
	 */
	boolean loggedIn = false;
	/**
	 * Takes message 0 or 1 to redraw the status text and the log button label.
	 */
	Handler statusHandler;
	
	public DevSettingFragment(){
		super();
		statusHandler = new StatusHandler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The inflated hierarchy is cached, so a recreated view reuses it, but the lookups and
		// listener wiring below run every time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_fabriq_dev_setting, null);
		}
		resources = WAApplication.instance.getResources();
		// Read from global state on each view creation. A null device skips the name, firmware and
		// status query.
		device = WAApplication.instance.deviceInfo;

		backButton = (Button) rootView.findViewById(R.id.veasy_link_prev);
		logButton = (Button) rootView.findViewById(R.id.btn_log);
		resetButton = (Button) rootView.findViewById(R.id.btn_factory_reset);
		titleView = (TextView) rootView.findViewById(R.id.vtxt_title);
		deviceNameView = (TextView) rootView.findViewById(R.id.tv_dev_name);
		firmwareView = (TextView) rootView.findViewById(R.id.tv_firmware_ver);
		logStatusView = (TextView) rootView.findViewById(R.id.tv_log_statu_desc);
		editNameIcon = (ImageView) rootView.findViewById(R.id.iv_edit_dev_name);
		deviceIconView = (ImageView) rootView.findViewById(R.id.iv_dev_icon);

		titleView.setText(resources.getString(R.string.fabriq_txt_046));

		if(device != null){
			String name = device.name;

			// An empty name falls back to the SSID, so name "" with ssid "X" shows "X".
			// EditNameClickListener uses the same rule.
			if(TextUtils.isEmpty(name))
				name = device.ssid;

			deviceNameView.setText(name);
			firmwareView.setText(String.format(
					resources.getString(R.string.fabriq_txt_055),
					device.devStatus.firmware));
		}

		backButton.setOnClickListener(clickListener);
		logButton.setOnClickListener(clickListener);
		resetButton.setOnClickListener(clickListener);
		editNameIcon.setOnClickListener(new EditNameClickListener(this));

		if (rootView != null) {
			// The icon bitmap is cached in the application under this key. On a miss it is decoded
			// from the drawable of the same name, or from global_images when the name resolves to
			// 0, and then stored. onDestroy recycles it under the same key.
			String devIcon = "devicemanage_devicelist_fabriq_025";
			Bitmap bitmap = WAApplication.instance
					.getBitmap(devIcon);
			if (bitmap == null) {
				Resources res = WAApplication.instance.getResources();
				int resId = ResourceHelper.getIdentifier(devIcon,"drawable");
				if (resId == 0) {
					resId = R.drawable.global_images;
				}

				bitmap = BitmapDownloader.decodeResource(res, resId);
				WAApplication.instance.putBitmap(devIcon, bitmap);
			}
			if (bitmap != null) {
				deviceIconView.setImageBitmap(bitmap);
			}


			// Bounds are set from the drawable's minimum size because setCompoundDrawables draws
			// only drawables that already have bounds.
			Drawable drawabel = WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back);
			if(drawabel != null){
				drawabel.setBounds(0, 0, drawabel.getMinimumWidth(), drawabel.getMinimumHeight());
				backButton.setCompoundDrawables(drawabel, null, null, null);
			}
			DrawableHelper.init(getActivity());
			// DrawableHelper must be initialized with the activity before it builds this state
			// list from a default and a highlighted drawable name.
			StateListDrawable stateDrawable = DrawableHelper.createStateDrawable(getResources(), WAApplication.instance.getPackageName(), "devicemanage_devicelist_fabriq_024_default", "devicemanage_devicelist_fabriq_024_highlighted");
			editNameIcon.setImageDrawable(stateDrawable);
		}

		return rootView;
	}

	/**
	 * One instance serves all three buttons. As a field initializer it exists before onCreateView
	 * attaches it.
	 */
	private View.OnClickListener clickListener = new ButtonClickListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no device, no overlay is shown and no status query is made.
		if (device != null) {
			String wait = resources.getString(R.string.pleasewait);
			WAApplication.instance.showLoading(getActivity(), true, wait);
			if (handler != null) {
				// The 20 s hide is a fallback in case the query never calls back.
				// LoginCheckCallback hides the overlay after about one second on either outcome.
				handler.postDelayed(new HideLoadingOnCreate(this), 20000);
				AlexaManager.getUserInfoFromDevice(device, "ALEXA", new LoginCheckCallback(this));
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles the icon bitmap cached in onCreateView.
		WAApplication.instance.recycleBitmap("devicemanage_devicelist_fabriq_025");
	}
}
