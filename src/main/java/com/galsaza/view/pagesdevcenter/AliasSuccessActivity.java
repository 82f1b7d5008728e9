/*
 * Shows the rename-success screen and fills its message with the current device's name each time
 * it resumes. The back and next buttons share one SuccessClickListener, and any "fromWPS" extra is
 * kept in fromWpsSource.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

public class AliasSuccessActivity extends Activity {

	/**
	 * Static, and refreshed from the application's deviceInfo on every resume.
	 */
	public static DeviceItem currentDevice;
	
    private TextView titleView = null;
    private TextView successText = null;
    ImageView backButton;
    ImageView nextButton;
    String fromWpsSource="";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_device_rename_success);
        
        titleView = (TextView)findViewById(R.id.vtitle);
        backButton = (ImageView)findViewById(R.id.iv_back);
        nextButton = (ImageView)findViewById(R.id.iv_next);
        successText = (TextView)findViewById(R.id.tv_suc_txt);
        
        titleView.setText(R.string.deviceaddflow_search_001);

        backButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener); 
        
        Intent intent = getIntent();
        if(intent!=null)
        {
        	if(intent.hasExtra("fromWPS"))
        		fromWpsSource = intent.getStringExtra("fromWPS");
        }
        Log.i("ALIAS", "SUCCESS fromWPS: " + fromWpsSource);
    }

    /**
     * Built at construction, so it exists before onCreate attaches it to both buttons.
     */
    View.OnClickListener clickListener = new SuccessClickListener(this);
    

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and returns false rather than passing the key on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onResume(){
        super.onResume();
        currentDevice = WAApplication.instance.deviceInfo;
        if(currentDevice!=null){
            // The device name is the format string's single argument. With no current device, the
            // text is left as it was.
            String txt = String.format(getString(R.string.rename_success_and_added), currentDevice.name);
            successText.setText(txt);
        }
    }
}
