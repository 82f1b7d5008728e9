/*
 * Shows bass and treble sliders for the current device and sends each change as a text command
 * over the device client's connection. The sliders run from 0 to 100 and are set from the stored
 * device values on create. A BassTreblePollThread is started in onResume and stopped in onDestroy.
 * The static send methods also store each value on deviceInfo, so a later syncSeekBars reads it
 * back.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager;

public class BassTrebleActivity extends Activity 
{
	private Resources resources;
	private TextView titleView;
	private Button backButton;
    SeekBar bassSeekBar;
    SeekBar trebleSeekBar;
    BassTreblePollThread pollThread;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bass_treble);
		resources = WAApplication.instance.getResources();
		
		backButton = (Button)findViewById(R.id.vback);
		titleView = (TextView)findViewById(R.id.vtitle);
		
		bassSeekBar = (SeekBar)findViewById(R.id.sb_bass);
		trebleSeekBar = (SeekBar)findViewById(R.id.sb_treble);
		
		titleView.setText(resources.getString(R.string.bass_treble).toUpperCase());
		
		bassSeekBar.setMax(100);
		trebleSeekBar.setMax(100);
		
		backButton.setOnClickListener(new BassTrebleBackListener(this));
		bassSeekBar.setOnSeekBarChangeListener(new BassSeekListener(this));
		trebleSeekBar.setOnSeekBarChangeListener(new TrebleSeekListener(this));
		syncSeekBars();
	
	}

	static void sendBass(int bassValue)
	{
		DeviceItem devItem = WAApplication.instance.deviceInfo;
		if(devItem!=null){
			WAApplication.instance.deviceInfo.bass = bassValue;
			// The value is padded to two digits: 5 gives "MCU+PAS+B05&", while -3 gives
			// "MCU+PAS+B-3&".
			String command = String.format("MCU+PAS+B%02d&", Integer.valueOf(bassValue));
			Log.i("BASS_TREBLE", "command: "+command);
			DeviceManager.getInstance().getClient(devItem.uuid).getConnection().sendCommand(command);
		}
	}

	static void sendTreble(int trebleValue)
	{
		DeviceItem devItem = WAApplication.instance.deviceInfo;
		if(devItem!=null){
			WAApplication.instance.deviceInfo.treble = trebleValue;
			String command = String.format("MCU+PAS+T%02d&", Integer.valueOf(trebleValue));
			Log.i("BASS_TREBLE", "command: "+command);
			DeviceManager.getInstance().getClient(devItem.uuid).getConnection().sendCommand(command);
		}
	}

	/**
	 * Skips syncing unless the device reports a non-empty bassTreble string. Each value v maps to
	 * progress v*10+50, so -5..5 fills 0..100; for example, -2 gives 30.
	 */
	final void syncSeekBars()
	{
		DeviceItem devItem = WAApplication.instance.deviceInfo;
		if(devItem!=null && devItem.bassTreble!=null && devItem.bassTreble.length()!=0){
			int bassValue = devItem.bass; 
			int trebleValue = devItem.treble;
			Log.i("DEVICE-UI", "bassValue: "+bassValue+"   trebleValue: "+trebleValue);
			
			int bassProgress = bassValue*10+50;
			int trebleProgress = trebleValue*10+50;
			bassSeekBar.setProgress(bassProgress);
			trebleSeekBar.setProgress(trebleProgress);
		}
	}
	
	@Override 
	protected void onDestroy()
	{
		super.onDestroy();
		if(pollThread!=null){
			pollThread.stopPolling();
			pollThread = null;
		}
	}
	
	@Override 
	protected void onResume()
	{
		super.onResume();
		// Only one poll thread is kept. It is not stopped on pause, so it keeps running until
		// onDestroy.
		if(pollThread==null){
			pollThread = new BassTreblePollThread(this);
			pollThread.start();
		}
	}
}
