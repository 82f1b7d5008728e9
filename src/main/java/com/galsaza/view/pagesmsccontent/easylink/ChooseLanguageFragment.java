/*
 * Lets the user pick the Alexa language of the speaker held in WAApplication.deviceInfo, then
 * hands the app over to that speaker. After the activity is created it shows a please-wait
 * indicator, queues a LanguageTimeoutRunnable on uiHandler to run 10000 ms later, and asks
 * AlexaLanguageApi for the current language. LanguageSetCallback stores the answer in
 * selectedLanguage and signals handler. Button taps go to LanguageClickListener, which either
 * calls configureSpeaker at once or confirms and sends a new language through
 * LanguageDialogCallback. configureSpeaker makes the speaker active, opens its ready page and
 * finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galsaza.OPURES.R;
import com.galsaza.action.AlexaLanguageApi;
import com.galsaza.app.ActivityHelper;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.DeviceManager;
import com.galsaza.service.IPlayerBase;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.alexa.AlexaReadyFragment;

/**
 * 语言设置界面
 *
 */
public final class ChooseLanguageFragment extends BaseLinkFragment {
	
    Button englishUsButton;
    Button englishUkButton;
    Button germanButton;
    /**
     * Holds the language code the speaker reported; LanguageClickListener compares the tapped
     * button's code against it.
     */
    String selectedLanguage = "";
    private Button pendingButton = null;
    /**
     * Set in onCreateView and read by configureSpeaker for its extras, so configureSpeaker must
     * not run before the view is created.
     */
    private Intent launchIntent;
    
	View.OnClickListener clickListener = new LanguageClickListener(this); 
	
	Handler handler = new LanguageHandler(this); 
	   
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated once and reused if onCreateView runs again, but the buttons
		// are looked up and wired on every call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_easy_speaker_chooselanguage, null);
		}
		Activity activity = getActivity();
		launchIntent = activity.getIntent();
		resources =  WAApplication.instance.getResources();
		
		englishUsButton		=	(Button)rootView.findViewById(R.id.btn_lan1);
        englishUkButton		=	(Button)rootView.findViewById(R.id.btn_lan2);
        germanButton     	=	(Button)rootView.findViewById(R.id.btn_lan3);
        
        englishUsButton.setOnClickListener(clickListener);
        englishUkButton.setOnClickListener(clickListener);
        germanButton.setOnClickListener(clickListener);
        
         
        return rootView;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DeviceItem deviceItem = WAApplication.instance.deviceInfo;
		// With no device, no indicator is shown and no language is fetched.
		if (deviceItem != null){
			WAApplication.instance.showLoading(getActivity(), true, getActivity().getString(R.string.Please_wait));
			
			uiHandler.postDelayed( new LanguageTimeoutRunnable(this), 10000L );
			
			AlexaLanguageApi.getAlexaLanguage(deviceItem, new LanguageSetCallback(this));
		}
    }
	
	final void configureSpeaker(DeviceItem deviceItem) {
		// A missing device or an empty state ends the activity without switching anything;
		// devStatus must be non-null here.
		if(deviceItem == null || StringUtils.isEmpty( deviceItem.devStatus.state))
        {
            getActivity().finish();
            return;
        }
        // When launched with a fromInfo extra the speaker is not switched to, and the activity
        // just finishes below.
        if(!launchIntent.hasExtra("fromInfo"))
        {
            MusicContentPagersActivity mc = null;
            ActivityHelper.getInstance();
            mc = ActivityHelper.getMusicContentActivity();
            if(mc != null)
            {
                IPlayerBase ibase = DeviceManager.getInstance().getPlayer(deviceItem.uuid);
                // Switching needs both the music content activity and a player for the speaker's
                // uuid; if either is missing the method only finishes.
                if(ibase != null)
                {
                    WAApplication.instance.setActiveCallback(ibase);
                    WAApplication.instance.activeDevice = deviceItem;
                    WAApplication.instance.pendingDeviceName = deviceItem.uuid;
                    MenuManager.getInstance().setUuid(deviceItem.uuid);
                    MenuManager.getInstance().clearSwitching();
                    BottomPlayFragment.setFooterVisible(true);
                    mc.clearBackStack();
                    AlexaReadyFragment.setNextTarget(2);
                    AlexaReadyFragment alexareadyfragment = new AlexaReadyFragment();
                    alexareadyfragment.setDevice(WAApplication.instance.activeDevice);
                    FragmentNavigator.replaceFragment(mc, R.id.vfrag, alexareadyfragment, false);
                    mc.setCurrentPage(1);
                    BottomPlayFragment.setPanelExpanded(mc, false);
                    ActivityHelper.getInstance();
                    mc = ActivityHelper.getMusicContentActivity();
                    (new Thread(new LaunchRunnable(this, mc))).start();
                }
            }
        }
        // Both paths through this method end by finishing the activity.
        getActivity().finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
