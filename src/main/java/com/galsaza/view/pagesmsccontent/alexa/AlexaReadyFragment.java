/*
 * Shows the post-setup ready screen for one Alexa device. Its previous button returns to Amazon
 * login, and its next button is labelled with the cancel text. ReadyClickListener handles both
 * buttons. It reads the device and fromEasyLink set here, and the static nextTarget that decides
 * where next leads outside EasyLink.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.util.TextFormatter;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;

/**
 * Ready界面
 */
public final class AlexaReadyFragment extends Fragment {
    /**
     * Shared by all instances and kept across screens; outside EasyLink mode, 1 sends the next
     * button to tab 0 and 2 sends it to tab 2.
     */
    static int nextTarget = 1;
    private ImageView headerImage;
    private View rootView = null;
    private Resources resources = null;
    private Handler handler = new Handler();
    Button prevButton = null;
    Button nextButton = null;
    private TextView deviceNameView = null;
    DeviceItem device = null;
    boolean fromEasyLink = false;
    View.OnClickListener clickListener = new ReadyClickListener(this);


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_alexa_readyinfo, null);
        }
        this.resources = WAApplication.instance.getResources();
        this.headerImage = (ImageView) this.rootView.findViewById(R.id.vimg1);
        this.prevButton = (Button) this.rootView.findViewById(R.id.vbtn_prev);
        this.nextButton = (Button) this.rootView.findViewById(R.id.vbtn_next);
        this.deviceNameView = (TextView)rootView.findViewById(R.id.device_name);

        if(this.device!=null){
            String name = this.device.name;
            // A device without a name falls back to its SSID.
            if(StringUtils.isEmpty(name)){
                name = this.device.ssid;
            }

            if(deviceNameView!=null){
                deviceNameView.setText(name);
            }
        }

        this.prevButton.setOnClickListener(this.clickListener);
        this.nextButton.setOnClickListener(this.clickListener);
        // The next button shows the cancel text, passed through TextFormatter.
        this.nextButton.setText(TextFormatter.format(this.resources.getString(R.string.alexa_cancel)));
        return this.rootView;
    }

    public static void setNextTarget(int navTarget) {
        // Any other value is ignored, so nextTarget stays 1 or 2; for example, setNextTarget(3)
        // leaves it unchanged.
        if (navTarget == 1 || navTarget == 2) {
            nextTarget = navTarget;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle param) {
        super.onCreate(param);
    }


    public final void setDevice(DeviceItem di) {
        this.device = di;
    }


    /**
     * Must be set before a click: ReadyClickListener casts the activity to LinkDeviceAddActivity
     * when true and to MusicContentPagersActivity when false.
     */
    public final void setFromEasyLink(boolean fromEasyLink) {
        this.fromEasyLink = fromEasyLink;
    }
}
