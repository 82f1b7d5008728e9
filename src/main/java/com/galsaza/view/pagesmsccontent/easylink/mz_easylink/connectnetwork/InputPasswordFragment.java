/*
 * Lets the user enter the password for the Wi‑Fi network the phone is currently on. On view
 * creation it replaces the shared SmartLinkClient, reads the current SSID, and fills the password
 * box from ViewHelper's stored value for that SSID. It also shows the SSID without quotes. While
 * the fragment is resumed, InputPwdWifiStateReceiver writes into the package-visible fields
 * connectText, pwdEdit, wifiNameText, ssid and viewHelper. ConnectClickListener and
 * PwdShowListener get this fragment to handle the connect text and the show-password toggle. The
 * back step depends on static flags in LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.androidwiimusdk.library.smartlinkver2.SmartLinkClient;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.store.ViewHelper;
import com.galsaza.utils.ScreenUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

import java.util.Observable;
import java.util.Observer;

public class InputPasswordFragment extends BaseEasyLinkFragment implements Observer
{
    /**
     * Static, so one client is shared across instances; it is released before each replacement and
     * in onDestroy.
     */
    public static SmartLinkClient smartLinkClient = null;

    private View line1;
    private View line2;
    private RelativeLayout tipLayout;
    /**
     * Built in onCreate and used by onResume to register wifiStateReceiver.
     */
    private IntentFilter wifiIntentFilter;

    private View rootView = null;
    TextView wifiNameText = null;
    private TextView warningText = null;
    private TextView tip2Text = null;
    TextView connectText = null;
    EditText pwdEdit = null;
    private TextView hintText = null;
    private ToggleButton pwdShower = null;
    
    private AnimationDrawable animation = null;
    /**
     * Raw SSID as WifiInfo returns it, possibly quoted; written here and by the Wi‑Fi state
     * receiver, and used as the key for the stored password.
     */
    String ssid = null;
    /**
     * Created in onCreate, which runs before onCreateView, so it is set when the password lookup
     * runs.
     */
    ViewHelper viewHelper = null;

    /**
     * Created with the fragment, registered in onResume and unregistered in onPause, so each
     * registration has a matching removal.
     */
    private BroadcastReceiver wifiStateReceiver = new InputPwdWifiStateReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_link_input_pwd_new, null);
        }

        pwdShower = (ToggleButton) rootView.findViewById(R.id.pwd_shower);
        wifiNameText = (TextView) rootView.findViewById(R.id.vtxt_wifi_name);
        warningText = (TextView) rootView.findViewById(R.id.vwarningHint);
        pwdEdit = (EditText) rootView.findViewById(R.id.edit_router_pwd);
        connectText = (TextView) rootView.findViewById(R.id.vtxt_connect);
        connectText.setVisibility(View.VISIBLE);
        tip2Text = (TextView) rootView.findViewById(R.id.tip2);
        line1 = rootView.findViewById(R.id.line1);
        line2 = rootView.findViewById(R.id.line2);
        tipLayout = (RelativeLayout) rootView.findViewById(R.id.rltip);

        /* set hint font size start */
        SpannableString hint = new SpannableString(WAApplication.instance.getString(R.string.deviceflow_passwordinput_002));
        // AbsoluteSizeSpan(13, true) sizes the hint at 13 dp whatever the edit text's own size is;
        // the SpannedString wrapper keeps the span when the hint is set.
        hint.setSpan(new AbsoluteSizeSpan(13, true), 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pwdEdit.setHint(new SpannedString(hint));
        /* set hint font size end */

        /* next button text start */
        connectText.setText(R.string.global_next);
        String text = getString(R.string.global_next);
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(text);
        /* next button text end */

        /* title */
        text = getString(R.string.deviceflow_passwordinput_001);
        TextView textView = ((TextView) rootView.findViewById(R.id.vtxt_title));
        textView.setText(text);

        // The shared next button is labelled and then hidden; connectText carries the next action
        // on this page.
        View nextView = rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null)
        {
            nextView.setVisibility(View.INVISIBLE);
        }

        rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);

        // An earlier client left in the static field is released first, so replacing it does not
        // leave it running.
        if (smartLinkClient != null)
        {
            smartLinkClient.release();
            smartLinkClient = null;
        }
        smartLinkClient = new SmartLinkClient(getActivity());
        WifiManager manager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        // If getConnectionInfo returns null, ssid keeps its previous value, which is null on first
        // creation.
        if (info != null)
        {
            ssid = info.getSSID();
        }

        // When no SSID is known, the password box and network name keep their layout defaults.
        if (ssid != null)
        {
            /** set default pwd content */
            String pwd = viewHelper.getPassword(ssid);
            pwdEdit.setText(pwd);
            
            /** ssid content */
            String tt = WAApplication.trimQuotes(ssid);  
            wifiNameText.setText(tt);
        }

        ScreenUtils.adjustButtonLayout(rootView, connectText);
        
        // строка подключиться click Lisiener start
        connectText.setOnClickListener(new ConnectClickListener(this));
        // строка подключиться click Lisiener end

        pwdShower.setOnCheckedChangeListener(new PwdShowListener(this));

        wifiNameText.setTextColor(Color.WHITE);
        warningText.setTextColor(Color.WHITE);

        initPageView(rootView);
        return rootView;
    }

    protected void hideSoftInput()
    {
        // The keyboard is hidden using the password box's window token, so the keyboard opened for
        // that box is the one closed.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null & imm.isActive())
        {
            imm.hideSoftInputFromWindow(pwdEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onPrevStep()
    {
        super.onPrevStep();
        // The link-loader flag is checked first, then the Alexa-flow flag. If neither is set, the
        // whole add-device activity is finished.
        if (LinkDeviceAddActivity.isFromLinkLoader)
        {
            // switch to deviceLinkAddSearch fragment
            ((LinkDeviceAddActivity) (getActivity())).showPage(LinkPage.LINK_DEVICES_SEARCH);
        }
        else if (LinkDeviceAddActivity.isAlexaFlow)
        {
            ((LinkDeviceAddActivity) (getActivity())).showPage(LinkPage.LINK_DEVICE_MODE);
        }
        else
        {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        wifiIntentFilter = new IntentFilter();

        // Only Wi‑Fi on/off changes are filtered, so the receiver reacts to the radio state, not
        // to joining a network.
        wifiIntentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Adds this fragment as an Observer; onDestroy removes it again.
        org.teleal.cling.android.a_2.a().addObserver(this);

        viewHelper = new ViewHelper(getActivity());
    }

    @Override
    public void onDestroy()
    {
        org.teleal.cling.android.a_2.a().deleteObserver(this);
        org.teleal.cling.android.a_2.a().deleteObserver(this);
        // Releases the shared client and clears the static field so it does not outlive this
        // fragment.
        if (smartLinkClient != null)
        {
            smartLinkClient.release();
            smartLinkClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Matches the registration in onResume; since pause and resume alternate, the receiver is
        // unregistered once for each registration.
        getActivity().unregisterReceiver(wifiStateReceiver);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        getActivity().registerReceiver(wifiStateReceiver, wifiIntentFilter);
    }

    /**
     * Empty handler: notifications from the observed object cause no change on this page.
     */
    @Override
    public synchronized void update(Observable observable, Object data)
    {
    }
}
