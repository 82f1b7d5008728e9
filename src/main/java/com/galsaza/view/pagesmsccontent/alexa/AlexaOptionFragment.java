/*
 * Shows the Alexa options screen for one device: its name, a button to continue back into the app,
 * a button to open the Alexa companion app, and a learn-more sentence whose app name is a tappable
 * link. Button clicks go to OptionClickListener and the link to AppLinkSpan. Both launch the Alexa
 * app when it is installed. Otherwise they post OpenMarketRunnable on handler when
 * isMarketAppAvailable finds the Play Store market activity. resources is loaded in onCreate,
 * which the fragment lifecycle runs before onCreateView reads it.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

/**
 * Alexa选项界面
 */
public final class AlexaOptionFragment extends Fragment {
    //view组件
    Button openButton;
    Button continueButton;
    private TextView deviceNameView;
    private View rootView = null;
    Resources resources = null;

    //其他
    Handler handler = new Handler();
    /**
     * Set through setDevice before the view is created; when null, the name view keeps its layout
     * text.
     */
    private DeviceItem device = null;//当前选择的设备
    /**
     * Read by OptionClickListener to choose between finishing the activity and switching tabs.
     */
    private boolean fromEasyLink = false;//是否从easylink配置进入

    /**
     * One listener serves both buttons and tells them apart by view identity.
     */
    View.OnClickListener clickListener = new OptionClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so a recreated view reuses the same hierarchy.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_alexa_option_fabriq, null);
        }

        this.openButton = (Button) this.rootView.findViewById(R.id.vbtn1);
        this.continueButton = (Button) this.rootView.findViewById(R.id.vbtn2);
        this.deviceNameView = (TextView)rootView.findViewById(R.id.device_name);
        // Continue_to_App is a format string whose placeholder is filled with the app title.
        continueButton.setText(String.format(resources.getString(R.string.Continue_to_App),resources.getString(R.string.app_title)));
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

        if (this.continueButton != null) {
            this.continueButton.setOnClickListener(this.clickListener);
        }
        if (this.openButton != null) {
            this.openButton.setOnClickListener(this.clickListener);
        }

        TextView learMore = (TextView) this.rootView.findViewById(R.id.tv_learnMore);
        if (learMore != null) {
            // Whether the Alexa app has a launch intent decides between the open-the and
            // download-the wording.
            boolean alexaExist = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app") != null;
            String text = null;
            String p2 = null;
            if (alexaExist) {
                text =resources.getString(R.string.To_learn_more_and_access_additional_features)+" "+ resources.getString(R.string.open_the).toString().toLowerCase() + " ";
                p2 = "<font color=#10E3BC>" + resources.getString(R.string.Alexa_App).toString() + "</font>";
            } else {
                text = resources.getString(R.string.To_learn_more_and_access_additional_features)+" "+resources.getString(R.string.download_the).toString().toLowerCase() + " ";
                p2 = "<font color=#10E3BC>" + resources.getString(R.string.Alexa_App).toString() + "</font>";
            }

            // Html.fromHtml turns the font tag into a colour span on the displayed text.
            learMore.setText(Html.fromHtml(String.format("%s %s", text, p2)));
            // Start of the app name in the plain text; the link runs from there to the end.
            int end = learMore.getText().toString().indexOf(resources.getString(R.string.Alexa_App));
            // Building from the plain string drops the HTML colour span, so the link colour comes
            // from AppLinkSpan.updateDrawState.
            SpannableString s = new SpannableString(learMore.getText().toString());
            // EXCLUSIVE_EXCLUSIVE keeps the period appended below from joining the link.
            s.setSpan(new AppLinkSpan(this), end, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            learMore.setText(s);
            learMore.append(".");
            // A transparent highlight hides the selection colour when the link is tapped.
            learMore.setHighlightColor(0);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            learMore.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return rootView;
    }

    /**
     * Returns true only if some activity answering MAIN with the APP_MARKET category belongs to
     * pkgName; a null context or no matching activity gives false.
     */
    static boolean isMarketAppAvailable(Context cx, String pkgName) {
        if (cx == null) {
            return false;
        }
        Intent marketIntent = new Intent();
        marketIntent.setAction("android.intent.action.MAIN");
        marketIntent.addCategory("android.intent.category.APP_MARKET");
        List<ResolveInfo> list = cx.getPackageManager().queryIntentActivities(marketIntent, 0);
        if (list == null || list.size() == 0) {
            return false;
        }
        int count = list.size();
        for (int n = 0; n < count; n++) {
            String packageName = "";
            // An entry without activity info is logged and treated as an empty name, so the loop
            // moves on to the next one.
            try {
                packageName = list.get(n).activityInfo.packageName;
            } catch (Exception th) {
                th.printStackTrace();
            }
            if (!TextUtils.isEmpty(packageName) && packageName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }

    public final void setDevice(DeviceItem item) {
        this.device = item;
    }

    public final boolean getFromEasyLink() {
        return this.fromEasyLink;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resources = WAApplication.instance.getResources();
    }
}
