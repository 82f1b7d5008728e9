/*
 * Lets the user pick or type a new name for the device in WAApplication.instance.deviceInfo, from
 * a list with an "add" entry, the current name and the predefined names from resources. List
 * choices and dialog input reach applyAlias through listener classes. applyAlias sends the rename
 * with MultiroomApi, either directly or through the group master. The reply callbacks come back
 * through renameDevice, renameGroupedDevice, saveAlias and returnToMusicPage. retryCount limits
 * how many rename attempts are made before the screen gives up.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.DeviceAliasDao;
import com.galsaza.action.MultiroomApi;
import com.galsaza.adapter.AliasAdapter;
import com.galsaza.adapter.AliasSelectListener;
import com.galsaza.app.ActivityHelper;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DeviceManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.SlaveManager;
import com.galsaza.utils.ViewUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dlg.AliasEditDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.alexa.AlexaReadyFragment;

import app.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public class AliasSettingActivity extends Activity {

	/**
	 * Static so the listener and callback classes can reach it; onCreate and onResume reassign it
	 * from the application's deviceInfo.
	 */
	public static DeviceItem currentDevice;
	
	TextView titleView = null;
	Button actionButton;
	ListView listView;
	ImageView cancelView;
	TextView finishText;
	AliasAdapter adapter;
	AliasEditDialog dialog;
	Handler handler = new Handler();
	
    DeviceAliasDao deviceStore = new DeviceAliasDao();
    /**
     * Empty unless the intent carried "fromWPS". Only a non-blank value lets returnToMusicPage
     * switch the main screen to the renamed device.
     */
    String wpsSource = "";
    
    private Resources resources = null;
    String[] nameOptions;
    
    /**
     * Both rename methods compare this against maxRetries. With maxRetries at 3, a rename is
     * abandoned once this reaches 4.
     */
    int retryCount=0;
    private final int maxRetries=3;
    private boolean pendingFlag = false;
    boolean fromOption=false;
    
    String pendingAlias = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	this.setContentView(R.layout.act_device_rename);
    	
		currentDevice = WAApplication.instance.deviceInfo;
        Intent intent = getIntent();
        if(intent != null)
        {
            // "fromWPS" takes precedence: fromOption is set only when that extra is absent.
            if (intent.hasExtra("fromWPS"))
                wpsSource = intent.getStringExtra("fromWPS");
            else if (intent.hasExtra("fromOption"))
            	fromOption=true;

        }
        
        Log.i("ALIAS", "SETTING fromWPS: " + wpsSource);
        
        // Must run before the listeners below are attached, because it assigns cancelView,
        // listView and finishText.
        initViews();

		cancelView.setOnClickListener(clickListener);
		
		listView.setOnItemClickListener(new AliasItemClickListener(this));
		
		// initViews never assigns actionButton, which is why it alone is null-checked.
		if(actionButton!=null)
			actionButton.setOnClickListener(new FinishClickListener(this));
		finishText.setOnClickListener(new FinishClickListener(this));
		
		dialog = new AliasEditDialog(this);
		// The dialog hands the typed name back to this activity through this callback.
		dialog.callback = new AliasDialogCallback(this);
	
		ViewUtils.adjustViews((ViewGroup)getWindow().getDecorView());
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		
		View vcontent = findViewById(R.id.vcontent);
		
		View vheader = findViewById(R.id.vheader);
		vheader.setBackgroundColor(getResources().getColor(R.color.bg_theme));
		
		cancelView.setImageResource(R.drawable.global_deviceaddflow_back_default);
		// Registered here and removed again in returnToMusicPage.
		ActivityHelper.getInstance().addActivity(this);
		
	}

    // Renames the current device; a grouped slave is renamed through its master.
    static void applyAlias(AliasSettingActivity activity, String alias)
    {
    	// A null or empty alias skips renaming and goes straight to returnToMusicPage.
    	if (alias != null && alias.length() != 0) {
    		DeviceItem device = WAApplication.instance.deviceInfo;
    		// With no current device nothing happens, and no loading indicator is shown.
    		if (device != null) {
    			WAApplication.instance.showLoading(activity, true, activity.getString(R.string.pleasewait));
    			// A slave outside multiroom mode, or any master, is renamed directly. A slave in
    			// multiroom mode needs both its SlaveManager entry and its master (found by
    			// device.router) to be renamed via the master.
    			if (device.role.equals("slave")) {
    				if (!WAApplication.instance.multiroomMode) {
    					activity.renameDevice(device, alias);
    					return;
    				} else if (SlaveManager.getInstance().findSlave(device.uuid) != null) {
    					DeviceItem master = DeviceManager2.getInstance().findDevice(device.router);
    					if (master != null) {
    						activity.renameGroupedDevice(master, device, alias);
    						return;
    					}
    				}
    			} else if (device.role.equals("master")) {
    				activity.renameDevice(device, alias);
    				return;
    			}
    			// Reached only when no rename request was sent, so the indicator opened above is
    			// closed here.
    			WAApplication.instance.showLoading(activity, false, null);
    		}
    	} else {
    		activity.returnToMusicPage();
    	}
    }

    // Stores the new alias and updates the master name kept by its slaves.
    static void saveAlias(AliasSettingActivity activity, String alias, DeviceItem device)
    {
    	// alias must not be null, since equals is called on it. An empty alias or a null device
    	// leaves everything unchanged.
    	if (!alias.equals("") && device != null) {
    		// Slaves are looked up by the current device's name, so this has to run before
    		// anything else changes that name.
    		List<DeviceItem> slaves = SlaveManager.getInstance().getSlavesByMaster(WAApplication.instance.deviceInfo.name);
    		device.name = alias;
    		activity.deviceStore.update(device.uuid, device);
    		for (int i = 0; i < slaves.size(); i++) {
    			// Each slave of the renamed master keeps the new master name in routerAlias.
    			slaves.get(i).routerAlias = alias;
    		}
    	}
    }
	
    /**
     * Checks a name against all known masters and slaves, ignoring case, so "kitchen" matches a
     * device called "Kitchen". A null alias yields false.
     */
    public static boolean isAliasUsed(String alias)
    {
    	boolean rt = false;
    	
    	if(alias==null)
    		return rt;
    		
		List<DeviceItem> listUpnpDevs = DeviceManager2.getInstance().getDevices();
		List<DeviceItem> listSlaveDevs = SlaveManager.getInstance().getDevices();
		
		// Copying to arrays lets the loops walk a fixed snapshot of each list.
		DeviceItem [] listUpnpDevsArr = listUpnpDevs.toArray(new DeviceItem[0]);
		DeviceItem [] listSlaveDevsArr = listSlaveDevs.toArray(new DeviceItem[0]);
		
		// Master列表
		for (int i = 0; i < listUpnpDevsArr.length; i++) {
			try {
				DeviceItem deviceItem = listUpnpDevsArr[i];
				// Null entries and empty names are skipped. An entry whose name is null throws
				// inside the try and is skipped by the empty catch.
				if(deviceItem==null || deviceItem.name.length()<=0)
					continue;
				if(alias.equalsIgnoreCase(deviceItem.name))
				{
					return true;
				}
			}
			catch (Exception e) {
			}
		}
		
		// Slave列表
		for (int i = 0; i < listSlaveDevsArr.length; i++) {
			try {
				DeviceItem deviceItem = listSlaveDevsArr[i];
				if(deviceItem==null || deviceItem.name.length()<=0)
					continue;
				if(alias.equalsIgnoreCase(deviceItem.name))
				{
					return true;
				}
			}
			catch (Exception e) {
			}
		}
		
    	return rt;
    }

    /**
     * Field initializers run at construction, before onCreate, so onCreate and initViews can
     * already use these listeners.
     */
    AliasSelectListener adapterListener = new AliasAdapterListener(this);
    
    View.OnClickListener clickListener = new CancelClickListener(this);
    
    /**
     * Unregisters the activity and sets the slide transition every time. The rest runs only in a
     * WPS flow with observerFlag on, a non-empty device status text, a main activity, and a client
     * for the device.
     */
    final void returnToMusicPage()
	{
        ActivityHelper.getInstance().removeActivity(this);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);	
        if (wpsSource != null && !wpsSource.trim().equals("")) {
        	// Dereferences currentDevice.devStatus, so currentDevice must already be set, which
        	// onCreate does.
        	if(AppConfig.observerFlag && !StringUtils.isEmpty(currentDevice.devStatus.statusText))
        	{
        		final DeviceItem devItem = currentDevice;
    			final MusicContentPagersActivity mainActivity = ActivityHelper.getInstance().getMainActivity();
    			if(mainActivity!=null){
	    			final AlarmApiClient cb = DeviceManager.getInstance().getClient(devItem.uuid);
	    			if(cb!=null)
	    			{
	    				// The device becomes the app's active device and client before the menu
	    				// and fragments are rebuilt for it.
	    				WAApplication.instance.setActiveCallback(cb);
	    				WAApplication.instance.activeDevice = devItem;
	    				WAApplication.instance.pendingDeviceName = devItem.uuid;
	    				
	        			MenuManager.getInstance().setUuid(devItem.uuid);
	        			MenuManager.getInstance().clearSwitching();
	        			
	        			BottomPlayFragment.setFooterVisible(true);
	    				
	        			// The main screen's back stack is cleared, then its vfrag container gets a
	        			// new AlexaReadyFragment bound to the active device.
	        			mainActivity.clearBackStack();
	        			AlexaReadyFragment.setNextTarget(2);
	        			AlexaReadyFragment frag = new AlexaReadyFragment();
	    			 	frag.setDevice(WAApplication.instance.activeDevice);
	    			 	FragmentNavigator.replaceFragment(mainActivity, R.id.vfrag, frag, false);
	  			 	
	    				mainActivity.showPage(1);
	    			 	
	    				BottomPlayFragment.setPanelExpanded(mainActivity, false);
	    				
			      		// The main activity is fetched again and handed to DeviceSwitchTask, which
			      		// runs on its own thread.
			      		final MusicContentPagersActivity refreshedActivity = ActivityHelper.getInstance().getMainActivity();
				      		
				      		new Thread(new DeviceSwitchTask(this,refreshedActivity)).start();
	    			}
    			}
        	}
    		
        }
	}
    
    /**
     * Orders the list as: the "add" entry at index 0, then the current name, then the sorted
     * predefined names that differ from it. For example, current "Den" with options
     * ["Office","Bedroom","Den"] gives [add, "Den", "Bedroom", "Office"].
     */
    private void initViews()
	{
    	resources = WAApplication.instance.getResources();
    	
		titleView = (TextView)findViewById(R.id.vtitle);
		titleView.setText(titleView.getText().toString().toUpperCase());
		
		finishText =  (TextView) findViewById(R.id.vmore);
		
		cancelView = (ImageView) findViewById(R.id.valias_editor_cancel);
		listView = (ListView) findViewById(R.id.vlist);
		
		nameOptions = getResources().getStringArray(R.array.devicemanage_devicerename_list_002);
		
		// Holds at most the current name at this point; the predefined names are added only after
		// the filtering loop.
		Set<String> nameSet = new HashSet<String>(20);
	    Set<String> curNameSet = new TreeSet<String>();
	    if (WAApplication.instance.deviceInfo != null) {
	    	curNameSet.add(WAApplication.instance.deviceInfo.name);
	    	nameSet.add(WAApplication.instance.deviceInfo.name);
	    }
	    Vector<String> allNames = new Vector<String>(20);
	    allNames.addAll(nameSet);
	    // A null comparator sorts in natural String order.
	    Collections.sort(allNames, null);

	    Vector<String> predefNames = new Vector<String>(20);
		for(int i = 0; i < this.nameOptions.length; ++i) {
			boolean found = false;
			for(String str : nameSet) {
				if (str.equals(nameOptions[i])) {
					found = true;
					break;
				}
			}

			if (!found)
				predefNames.add(nameOptions[i]);
		}

		Collections.sort(predefNames);
		allNames.addAll(predefNames);
		// Runs only after predefNames is built, so the filter above compares against the current
		// name alone.
		for(int i = 0; i < this.nameOptions.length; ++i) {
			nameSet.add(nameOptions[i]);
		}

		// The current name is passed to the adapter as a disabled item.
		List<String> enabled = new ArrayList<String>();
		Map<String, Boolean> checkStates = new HashMap<String, Boolean>();
		enabled.addAll(curNameSet);
		Iterator<String> itr = nameSet.iterator();
		// Every name starts unchecked, including the add entry. The current name is then set to
		// true, so only it is checked.
		while (itr.hasNext())
			checkStates.put(itr.next(), Boolean.FALSE);
		this.adapter = new AliasAdapter(this);
		
		String addString = getString(R.string.alias_adder);		
		allNames.add(0, addString);
		checkStates.put(addString, false);
		
		DeviceItem ci = WAApplication.instance.deviceInfo;

		if (ci != null)
			checkStates.put(ci.name, true);

		adapter.setAliases(allNames);
		adapter.setCheckStates(checkStates);
		adapter.setDisabledItems(enabled);

		adapter.setListener(adapterListener);

		this.listView.setAdapter(adapter);

		if(ci!=null && allNames.size()>20)
		{
		for(int i = 0; i < allNames.size(); i++)
		{
			if(allNames.get(i).equals(ci.name 	)) {
				if(i>7)
					listView.setSelection(i-7);
				break;
			}
		}
		}
		
		View mm = this.getWindow().getDecorView();
		if(mm!=null)
		mm.setBackgroundColor(mm.getResources().getColor(R.color.content_bg));
		
		
		finishText.setText(getString(R.string.global_finish));
		finishText.setTextColor(Color.WHITE);
		finishText.setBackgroundDrawable(new ColorDrawable());
	}
	
	/**
	 * Renames a grouped slave through its master, with GroupRenameCallback handling the reply.
	 * Once retryCount exceeds maxRetries, it closes the indicator and leaves through
	 * returnToMusicPage instead.
	 */
	final void renameGroupedDevice(final DeviceItem master, final DeviceItem slave, final String newName)
    {
    	
    	if(retryCount>maxRetries) {
			// 名字不能再改名了
			WAApplication.instance.showLoading(AliasSettingActivity.this, false, null);
			returnToMusicPage();
		}
		else
		{
			MultiroomApi.setSlaveDeviceName(master, slave, newName, new GroupRenameCallback(this,master,slave,newName));
		}
    }
    
    
    /**
     * Same retry rule for a device renamed directly, with RenameCallback handling the reply.
     */
    final void renameDevice(final DeviceItem hedev, final String newName)
    {
    	if(retryCount>maxRetries) {
			// 名字不能再改名了
			WAApplication.instance.showLoading(AliasSettingActivity.this, false, null);
			returnToMusicPage();
			return;
		}
		
    	MultiroomApi.setDeviceName(hedev, newName, new RenameCallback(this, hedev, newName));
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly and returns false, without going through
		// returnToMusicPage.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onResume(){
        super.onResume();
        // Keeps the static in step if deviceInfo changed while the screen was paused.
        currentDevice = WAApplication.instance.deviceInfo;
    }
}
