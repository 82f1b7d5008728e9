/*
 * Signed-in page for a device: it shows the device name, a sign-out button and a learn-more
 * sentence whose tail is a clickable link. Both buttons share one LogoutClickListener, which tells
 * them apart by identity, so prevButton and nextButton must be assigned before any click. The
 * sentence's verb depends on whether the app package has a launch intent. AlexaLinkSpan later uses
 * isMarketAppInstalled to choose between opening that app and the store.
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

public final class AlexaLogoutFragment extends Fragment {
    private View rootView = null;
    /**
     * Shared with LogoutDialogListener, AlexaLinkSpan and AlexaLogoutCallback, which post their
     * delayed and follow-up work through it.
     */
    Handler handler = new Handler();
    
    
    Resources resources;
    
    
    
    Button prevButton;
    
    Button nextButton;
    
    private TextView deviceNameView = null;
    
    /**
     * Set by the caller before the view is built; supplies the shown name and is the device passed
     * to AlexaManager.logout.
     */
    DeviceItem device = null;
    
    View.OnClickListener clickListener = new LogoutClickListener(this);
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_logout, null);
        }

        this.resources = WAApplication.instance.getResources();
        
        this.prevButton = (Button) this.rootView.findViewById(R.id.vbtn_prev);
        
        this.nextButton = (Button) this.rootView.findViewById(R.id.vbtn_next);
        
        this.deviceNameView = (TextView) this.rootView.findViewById(R.id.device_name);
        if (this.device != null) {
            String temp = this.device.displayName;
            if (StringUtils.isEmpty(temp)) {
                temp = this.device.defaultName;
            }

            if (this.deviceNameView != null) {
                this.deviceNameView.setText(temp);
            }

        }
        
        this.nextButton.setText(resources.getString(R.string.Sign_Out));
        
        
        this.prevButton.setOnClickListener(this.clickListener);
        this.nextButton.setOnClickListener(this.clickListener);

        TextView utils = (TextView)this.rootView.findViewById(R.id.tv_learnMore);
        if(utils != null){
        	// Installed here means the package has a launch intent; the result only picks the verb
        	// of the sentence, open versus download.
        	boolean isInstalled = WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app") != null;
        	if(isInstalled){
        		String inStr = String.format("%s %s", this.resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + this.resources.getString(R.string.open_the).toString().toLowerCase() + " ", "<font color=#10E3BC>" + this.resources.getString(R.string.Alexa_App).toString() + "</font>");
                Spanned ck = Html.fromHtml(inStr);
                utils.setText(ck);
        	}else{
        		String inStr = String.format("%s %s", this.resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + this.resources.getString(R.string.download_the).toString().toLowerCase() + " ", "<font color=#10E3BC>" + this.resources.getString(R.string.Alexa_App).toString() + "</font>");
                Spanned ck = Html.fromHtml(inStr);
                utils.setText(ck);
        	}
            
            final String packageName = this.resources.getString(R.string.Alexa_App);
            AlexaLinkSpan span = new AlexaLinkSpan(this);
            // The span runs from the first occurrence of the app name to the end of the text; for
            // example, a 40-character sentence whose app name starts at 30 gets a span over [30,
            // 40).
            int startSpanIndex = utils.getText().toString().indexOf(packageName);
            int endSpanIndex = utils.getText().toString().length();
            // Rebuilding from toString keeps only the characters and drops the font colour from
            // the HTML, so the visible link colour comes from AlexaLinkSpan.updateDrawState.
            SpannableString utilsStr = new SpannableString(utils.getText().toString());
            utilsStr.setSpan(span, startSpanIndex, endSpanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            utils.setText(utilsStr);
            // With SPAN_EXCLUSIVE_EXCLUSIVE the span does not grow over text appended at its end,
            // so the full stop stays outside the link.
            utils.append(".");
            // A transparent highlight hides the tap flash; LinkMovementMethod is what routes
            // touches to the ClickableSpan.
            utils.setHighlightColor(0x00000000);
            utils.setMovementMethod(LinkMovementMethod.getInstance());
        }
        
        return this.rootView;
    }
    
    /**
     * Tells whether an app store with the given package name is installed.
     */
    static boolean isMarketAppInstalled(Context context, String marketPackageName) {
        // No context, or no activity answering the market query, both give false.
        if (context == null)
            return false;
        Intent localIntent = new Intent();
        localIntent.setAction(Intent.ACTION_MAIN);
        localIntent.addCategory(Intent.CATEGORY_APP_MARKET);
        // Lists every activity that handles MAIN with the app-market category, then looks for one
        // whose package name matches exactly.
        List<ResolveInfo> localList = context.getPackageManager().queryIntentActivities(localIntent, 0);
        if (localList == null || localList.size() == 0) {
            return false;
        }
        int i = 0;
        
        final int size = localList.size();
        for (i = 0; i < size; i++) {
            String result = "";
            try {
                ResolveInfo localResolveInfo = localList.get(i);
                result = localResolveInfo.activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(result))
                continue;
            if (result.equals(marketPackageName))
                return true;
        }

        return false;
    }


    public final void setDevice(DeviceItem device) {
        this.device = device;
    }
}
