/*
 * Hosts the speaker network-setup flow. Each step is a LinkPage value: showPage and onCreate first
 * record it with updatePageState, then build its fragment with createFragment. Every fragment
 * change, including replaceFragment and the Fragment overload of showPage, goes through a
 * ReplaceFragmentRunnable passed to runOnUiThread. Extras of the launch intent choose the first
 * page, and AppConfig.timeoutHandler selects between two fragment families for most steps.
 * onKeyDown sends the back key either to the current fragment or to a press-twice-to-exit check.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.action.log.catlog.LogCatService;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.paging.PageRange;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ConnectNetworkFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.DeviceConfigFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.FailedLegacyFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.InputPwdLegacyFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.LegacyDevicesSearchFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.PowerNoticeFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.RetryLegacyFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.SettingsAddLegacyFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.SuccessLegacyFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.WpsLegacyFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.ConfigWifiFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.DeviceModeFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.DevicesSearchFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.DirectFailedFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.FailedFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.InputPwdFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.LinkConnectNetworkFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.SettingsAddFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.SuccessFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork.WpsFragment;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.wifi24g.Wifi24gFragment;

import java.lang.ref.WeakReference;

/**
 * 首次添加音箱中的主页面
 *
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class LinkDeviceAddActivity extends FragmentActivity {
	
    /**
     * Of these static fields this class writes only fragmentIndex, isFromLinkLoader and
     * isSettingsPage, and reads only isLinkLoader; being static, their values outlive any one
     * activity instance.
     */
    public static String currentSsid = "";
    public static String currentPassword = "";
    public static boolean isLinkLoader = false;
    /**
     * True after a LinkLoader launch and false after a default launch; ConnectNetwork and
     * isAlexaLanguage launches leave the previous value.
     */
    public static boolean isFromLinkLoader = false;
    /**
     * Recomputed by updatePageState for every LinkPage shown.
     */
    public static boolean isSettingsPage = false;
    public static int fragmentIndex = 0;
    public static String deviceName = "";
    public static boolean isAlexaFlow = false;
    public static PageRange currentDevice = null;
    
    /**
     * Set through setDevice, which also copies it to WAApplication.deviceInfo.
     */
    private DeviceItem device;
    /**
     * Time in ms of the last back press that showed the exit message; 0 means no exit is pending.
     */
    long lastBackPressTime = 0;
    private String pendingSsid = "";
    /**
     * Makes onResume ask for storage permission at most once per activity instance, even though
     * onResume runs again after the permission dialog closes.
     */
    private boolean storagePermissionRequested = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_link_add);
        // The step index restarts at 0 for every new activity instance.
        fragmentIndex = 0;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        Intent intent = getIntent();
        // A null intent shows no page.
        if(intent != null){
            if(intent.hasExtra("LinkLoader")){
            	
            	isFromLinkLoader = true;
            	// If isLinkLoader is already set, a LinkLoader launch adds no first page here.
            	if (!isLinkLoader){
            		LinkPage nextPage = LinkPage.LINK_DEVICES_SEARCH;
            		updatePageState(nextPage);
            		Fragment fragment = createFragment(nextPage);
            		// The first page is not added to the back stack, so while it is the only page
            		// onKeyDown sees a back stack count of 0.
            		runOnUiThread(new ReplaceFragmentRunnable(this, fragment, false));
            	}
            }else if(intent.hasExtra("ConnectNetwork")) {
            	LinkPage nextPage = LinkPage.LINK_NEW_SET_CONNECT_NETWORK;
        		updatePageState(nextPage);
        		Fragment fragment = createFragment(nextPage);
        		runOnUiThread(new ReplaceFragmentRunnable(this, fragment, false));
        		
        	} else if (intent.hasExtra("isAlexaLanguage")) {
            	LinkPage nextPage = LinkPage.LINK_ALEXA_LANGUAGE;
        		updatePageState(nextPage);
        		Fragment fragment = createFragment(nextPage);
        		runOnUiThread(new ReplaceFragmentRunnable(this, fragment, false));
        		
        	} else {
            	isFromLinkLoader = false;
            	// With none of the known extras, AppConfig.tvWarning picks the WPS step instead of
            	// the password step as the first page.
            	if (AppConfig.tvWarning){
            		LinkPage nextPage = LinkPage.LINK_STEP_WPS;
            		updatePageState(nextPage);
            		Fragment fragment = createFragment(nextPage);
            		runOnUiThread(new ReplaceFragmentRunnable(this, fragment, false));
            		
            	}else{
            		LinkPage nextPage = LinkPage.LINK_INPUT_PWD;
            		updatePageState(nextPage);
            		Fragment fragment = createFragment(nextPage);
            		runOnUiThread(new ReplaceFragmentRunnable(this, fragment, false));
            	}
            }
        }

    }
    
    @Override
	protected void onResume() {
		super.onResume();	

		// On each resume, without write permission both storage permissions are requested once
		// with request code 1; with it, LogCatService is started at once, and
		// onRequestPermissionsResult starts it after a later grant.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
		        != PackageManager.PERMISSION_GRANTED) {
			if (!storagePermissionRequested) {
				storagePermissionRequested = true;
				ActivityCompat.requestPermissions(this,
	                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
	                1);
			}
		} else {
			this.startService(new Intent(this, LogCatService.class));
		}
		
		((WAApplication) getApplication()).acquireMulticastLock();
	}

	@Override
	protected void onStop() {
        super.onStop();
	}
	
	/**
	 * Records the page, builds its fragment and adds it to the back stack.
	 */
	public final void showPage(LinkPage linkPage) {
		updatePageState(linkPage);
		Fragment fragment = createFragment(linkPage);

		runOnUiThread(new ReplaceFragmentRunnable(this, fragment, true));

    }
	
    /**
     * Same as the one-argument showPage, but the caller decides whether back can return to the
     * previous page.
     */
    public final void showPage(LinkPage page, boolean addToBackStack) {
        updatePageState(page);
        Fragment fragment = createFragment(page);
        runOnUiThread(new ReplaceFragmentRunnable(this, fragment, addToBackStack));
    }

    /**
     * Shows a page that is not one of the LinkPage steps, such as the Alexa login results.
     */
    public final void showPage(Fragment fragment, boolean addToBackStack) {
        // Skips updatePageState, so isSettingsPage keeps the value of the last LinkPage shown.
        replaceFragment(fragment, addToBackStack);
    }
    
    /**
     * Builds a new fragment for a step. For steps with two choices, a set AppConfig.timeoutHandler
     * picks the fragment from the connectnetwork package, otherwise the one from mz_easylink.
     * LINK_STEP_NULL throws IllegalArgumentException, and a page without a case, such as
     * LINK_NEW_DEVICES_SETTING, gets null.
     */
    private static Fragment createFragment(LinkPage page){
    	Fragment fragment = null;

        switch(page){
            case LINK_STEP_NULL:
                throw new IllegalArgumentException("not implements null");
            case LINK_INPUT_PWD:
            	if (AppConfig.timeoutHandler){
            		fragment = new InputPwdFragment();
            	}
            	else{
            		fragment = new InputPwdLegacyFragment();
            	}
                break;
            case LINK_SET_CONNECT_NETWORK:
            	if(AppConfig.timeoutHandler){
            		fragment = new LinkConnectNetworkFragment();
                }else{
             	   fragment = new ConnectNetworkFragment();
                }
                break;
            case LINK_NEW_SET_CONNECT_NETWORK:
            	// The page of the _new layout: the speaker's own network list, opened from About.
            	fragment = new LinkConnectNetworkFragment();
                break;
            case LINK_ALEXA_LANGUAGE:
            	fragment = new ChooseLanguageFragment();
                break;
            case LINK_2P4G:
            	fragment = new Wifi24gFragment();
            	break;
            // These ten setup and Alexa pages share one settings fragment, which is created with
            // no arguments, so the page value is not passed to it.
            case LINK_DEVICES_SETTING:
            case LINK_DEVICES_ADDED:
            case LINK_DEVICES_HELP:
            case LINK_DEVICES_ADD_STEP1:
            case LINK_DEVICES_ADD_STEP2:
            case LINK_DEVICES_ADD_STEP3:
            case LINK_ALEXA_1:
            case LINK_ALEXA_2:
            case LINK_ALEXA_3:
            case LINK_ALEXA_4:
            	if(AppConfig.timeoutHandler){
            		fragment = new SettingsAddFragment();
                }else{
             	   fragment = new SettingsAddLegacyFragment();
                }
                break;
            case LINK_SUCCESS:
            	if(AppConfig.timeoutHandler){
            		fragment = new SuccessFragment();
                }else{
             	   fragment = new SuccessLegacyFragment();
                }
                break;
            case LINK_STEP_DEVICE_CONFIG:
            	if(AppConfig.timeoutHandler){
            		fragment = new ConfigWifiFragment();
                }else{
                	WeakReference<DeviceConfigFragment> r = new WeakReference<DeviceConfigFragment>(new DeviceConfigFragment());
             	   fragment = r.get();
                }
                break;
            case LINK_DEVICE_MODE:
            	fragment = new DeviceModeFragment();
            	break;
            case LINK_STEP_WPS:
            	if(AppConfig.timeoutHandler){
            		fragment = new WpsFragment();
                }else{
             	   fragment = new WpsLegacyFragment();
                }
            	break;
            case LINK_DEVICES_SEARCH:
            	if(AppConfig.timeoutHandler){
            		fragment = new DevicesSearchFragment();
                }else{
             	   fragment = new LegacyDevicesSearchFragment();
                }
            	break;
            case LINK_POWER_NOTICE:
            	fragment = new PowerNoticeFragment();
            	break;
            case LINK_FAILED:
            	if(AppConfig.timeoutHandler){
            		fragment = new FailedFragment();
                }else{
             	   fragment = new FailedLegacyFragment();
                }
            	break;
            // With timeoutHandler set, a retry shows the same fragment type as LINK_FAILED.
            case LINK_RETRY:
            	if(AppConfig.timeoutHandler){
            		fragment = new FailedFragment();
                }else{
             	   fragment = new RetryLegacyFragment();
                }
            	break;
            case LINK_DIRECT_FAILED:
            	fragment = new DirectFailedFragment();
            	break;
            default:
            	break;
        }

        return fragment;
    }

	/**
	 * Makes isSettingsPage true while one of the four network or settings pages is current, and
	 * resets it to false for every other page. It runs before the page's fragment is built.
	 */
	private static void updatePageState(LinkPage page) {
		switch (page) {
        case LINK_DEVICES_SETTING:
        	isSettingsPage = true;
        	break;
        case LINK_NEW_DEVICES_SETTING:
        	isSettingsPage = true;
        	break;
        case LINK_SET_CONNECT_NETWORK:
   		 	isSettingsPage = true;
   		 break;
        case LINK_NEW_SET_CONNECT_NETWORK:
      		 isSettingsPage = true;
      		 break;
        default:
       	 	isSettingsPage = false;
       	 	break;
		}
	}

	/**
	 * Always returns false.
	 */
	public static boolean isTestMode() {
		return false;
	}
	
	public final DeviceItem getDevice() {
        return device;
    }

    /**
     * runOnUiThread runs the replacement at once when called on the UI thread and posts it
     * otherwise, so callers on other threads still get the change on the UI thread.
     */
    public final void replaceFragment(Fragment fragment, boolean addToBackStack) {
    	runOnUiThread(new ReplaceFragmentRunnable(this, fragment, addToBackStack));
    }

    /**
     * Also publishes the device as WAApplication.deviceInfo, which ChooseLanguageFragment and
     * LanguageClickListener read.
     */
    public final void setDevice(DeviceItem deviceitem) {
        device = deviceitem;
        WAApplication.instance.deviceInfo = deviceitem;
    }
    public final void setPendingSsid(String s) {
        pendingSsid = s;
    }
    /**
     * Only the back key gets special handling; other keys get the default. With a non-empty back
     * stack, a BaseEasyLinkFragment other than the search pages gets its own handleBack, except
     * DirectFailedFragment, which uses the press-twice exit. Otherwise the current fragment's type
     * decides: the WPS legacy, password and power-notice pages get handleBack, the search pages
     * use the press-twice exit, and anything else gets the default handling.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        boolean flag = false;
        switch(i){
        case KeyEvent.KEYCODE_BACK:
        		// When the back stack is empty, as on the first page, only the type checks further
        		// down apply.
        		if (getSupportFragmentManager().getBackStackEntryCount() > 0){
            		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
                    if ((fragment instanceof BaseEasyLinkFragment)
                    		&& !(fragment instanceof LegacyDevicesSearchFragment)
                    		&& !(fragment instanceof DevicesSearchFragment)) {
                    	if (!(fragment instanceof DirectFailedFragment)){
                    		((BaseEasyLinkFragment) fragment).handleBack();
                    		return true;
                    	}
                    	if(i == KeyEvent.KEYCODE_BACK){
    						long timeStamp = System.currentTimeMillis();
    						// Exit needs two presses within 2000 ms. Presses at 1000 and 2500 ms
    						// are 1500 ms apart and finish the activity; presses at 1000 and 3500
    						// ms only show the message again and restart the window at 3500.
    						if (timeStamp - lastBackPressTime <= 2000L) {
    							WAApplication.instance.ready = true;
    							// Clearing the time makes a later visit need two fresh presses.
    							lastBackPressTime = 0L;
    							finish();
    						}else {
    							lastBackPressTime = timeStamp;
    							WAApplication.instance.showMessage(this, getString(R.string.app_exit_twice_clicked));
    						}
    						return true;
    					}
                    }
            	}
        		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.vlink_add_frame);
            	if (fragment instanceof WpsLegacyFragment) {
                    ((WpsLegacyFragment) fragment).handleBack();
                }else if ((fragment instanceof LegacyDevicesSearchFragment)
                    || (fragment instanceof DevicesSearchFragment)){
                	if(i == KeyEvent.KEYCODE_BACK){
						long timeStamp = System.currentTimeMillis();
						// Same press-twice rule as above, here for the search pages.
						if (timeStamp - lastBackPressTime <= 2000L) {
							WAApplication.instance.ready = true;
							lastBackPressTime = 0L;
							finish();
						}else {
							lastBackPressTime = timeStamp;
							WAApplication.instance.showMessage(this, getString(R.string.app_exit_twice_clicked));
						}
						return true;
					}
                }else if (fragment instanceof InputPwdLegacyFragment) {
                    ((InputPwdLegacyFragment) fragment).handleBack();
                }else if (fragment instanceof InputPwdFragment) {
                    ((InputPwdFragment) fragment).handleBack();
                }else if (fragment instanceof PowerNoticeFragment) {
                    ((PowerNoticeFragment) fragment).handleBack();
                }else {
                    // Any other fragment gets the default back handling.
                    flag = super.onKeyDown(i, keyevent);
                }
            break;
        default:
        	flag = super.onKeyDown(i, keyevent);
        	break;
        }
        return flag;
    }
    
	/**
	 * Request code 1 is the storage request from onResume, and LogCatService starts only if the
	 * first entry, write access, was granted. The result is always passed on to super.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1: {

				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.i("rookie", "PERMISSION_GRANTED");
					this.startService(new Intent(this, LogCatService.class));
				}
				break;
			}
			default:
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
