/*
 * Routes the clicks from the three buttons on DevSettingFragment's screen by view id. Back closes
 * the hosting activity. The log button does one of two things: if the user is logged in, it asks
 * to confirm a logout; if not, it points the application at the fragment's device and opens
 * AmazonLoginFragment in the current main activity. Factory reset asks for confirmation. The
 * listener reads the fragment's package-private fields directly, so onCreateView must have set
 * them before any click arrives.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.view.View;

import com.skin.ResourceHelper;
import com.galsaza.OPURES.R;
import com.galsaza.app.ActivityHelper;
import com.galsaza.app.WAApplication;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DeviceManager;
import com.galsaza.view.dlg.NoticeDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.alexa.AmazonLoginFragment;

final class ButtonClickListener implements View.OnClickListener {
	final DevSettingFragment owner;

	ButtonClickListener(DevSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.veasy_link_prev:
				owner.getActivity().finish();
				break;
			case R.id.btn_log:
				// loggedIn is only set after the status query from onActivityCreated answers.
				// Until then it stays false, so an early tap takes the login branch.
				if (owner.loggedIn) {
					final NoticeDialog dialog = new NoticeDialog(owner.getActivity());
					dialog.setButtonTexts(owner.resources.getString(
                            R.string.cancel).toUpperCase(), owner.resources.getString(R.string.ihr_Yes).toUpperCase());
                    dialog.setDesc(owner.resources.getString(R.string.fabriq_txt_057));
                    dialog.listener = new LogoutConfirmCallback(owner, dialog);
                    dialog.show();
				} else {
				    if(owner.device != null){
						ActivityHelper.prepare();
				        MusicContentPagersActivity activity = ActivityHelper.getCurrentActivity();
                        // If there is no current activity or no client is registered for this
                        // uuid, the click does nothing and global state is left untouched.
                        if(activity == null)
                        	break;

                        AlarmApiClient alarmApiClient = DeviceManager.getInstance().getDevice(owner.device.uuid);

						if(alarmApiClient == null)
						    break;

						// The application-wide callback, active device, pending name and menu uuid
						// are all pointed at this device before the login fragment is built.
						WAApplication.instance.setActiveCallback(alarmApiClient);
						WAApplication.instance.activeDevice = owner.device;
						WAApplication.instance.pendingDeviceName = owner.device.uuid;
						MenuManager.getInstance().setUuid(owner.device.uuid);
						MenuManager.getInstance().clearSwitching();
						BottomPlayFragment.setFooterVisible(true);

						// The fragment goes into the main activity's R.id.vfrag container, tab 1
						// is selected and the play panel collapses. This settings activity then
						// finishes.
						AmazonLoginFragment fragment = new AmazonLoginFragment();
						fragment.setDevice(owner.device);
						fragment.setDevice(WAApplication.instance.activeDevice);
						fragment.markFinished();
						FragmentNavigator.addFragment(activity, R.id.vfrag, fragment, false);
						activity.selectTab(1);
						BottomPlayFragment.setPanelExpanded(activity, false);
						owner.getActivity().finish();
                    }
				}
				break;
			case R.id.btn_factory_reset:
				final NoticeDialog dialog = new NoticeDialog(owner.getActivity());
				dialog.setButtonTexts(owner.resources.getString(R.string.cancel).toUpperCase(), owner.resources.getString(R.string.ihr_Yes).toUpperCase());
                dialog.setDesc(owner.resources.getString(R.string.fabriq_txt_058));
                // The icon is resolved by name, and a result of 0 means the name was not found, so
                // R.drawable.global_images is used instead.
                int dialogIconRes = ResourceHelper.getIdentifier("devicemanage_devicelist_fabriq_026", "drawable");
				if (dialogIconRes == 0) {
					dialogIconRes = R.drawable.global_images;
				}
                dialog.setIconResource(dialogIconRes);
                dialog.listener = new FactoryResetConfirmCallback(owner, dialog);
                dialog.show();
                // The reset button stays disabled for 500 ms, so taps in that window are ignored.
                // EnableResetButtonRunnable then re-enables it on the fragment's handler.
                owner.resetButton.setEnabled(false);
				owner.handler.postDelayed(new EnableResetButtonRunnable(this), 500);
				break;
			default:
				break;
		}
	}
}
