/*
 * Shows the connection-failed page and a message explaining why linking failed. The generic Wi‑Fi
 * failure text appears first. If the current device has an IP, WifiApConnector is then asked for
 * the connect state, and FailedPageCallback feeds the reply back into showErrorText. A reply of
 * "PAIRFAIL" gives the wrong-password text; any other non-empty reply gives the Wi‑Fi failure text
 * with the phone's current SSID. With AppConfig.showFeedback set, the message ends in a clickable
 * feedback phrase handled by FeedbackSpan. The retry text returns to the connect-network page
 * through RetryClickListener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;
import com.galsaza.action.WifiApConnector;
import app.AppConfig;

public final class DirectFailedFragment extends BaseEasyLinkFragment
{
    private Resources resources = null;

    private View rootView = null;
    private ImageView failedImage = null;
    private TextView failedTitle = null;
    private TextView failedText = null;
    private TextView retryText = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept in a field, so a later onCreateView reuses the same layout
        // instead of inflating it again.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_link_direct_failed, null);
        }

        // Lookups are repeated on every call because the fields must point at the views of the
        // reused rootView.
        failedImage = (ImageView) rootView.findViewById(R.id.img_failed);
        failedTitle = (TextView) rootView.findViewById(R.id.txt_dev_add_failed);
        failedText = (TextView) rootView.findViewById(R.id.tvfailed);
        retryText = (TextView) rootView.findViewById(R.id.vtxt_retry);

        //title
        String strTitle = getString(R.string.connection_failed);
        strTitle = strTitle.toUpperCase();
        TextView textView = ((TextView) rootView.findViewById(R.id.vtxt_title));
        textView.setText(strTitle);

        // prev and next controll view
        View nextView = rootView.findViewById(R.id.veasy_link_next);
        // Null checks let the page work with a layout that lacks the shared next or prev controls.
        if (nextView != null)
        {
            nextView.setVisibility(View.INVISIBLE);
        }
        View prev = rootView.findViewById(R.id.veasy_link_prev);
        if (prev != null)
        {
            prev.setVisibility(View.INVISIBLE);
        }

        // Fills the text at once so the page is not blank while the request runs; "error" is not
        // "PAIRFAIL", so it gives the Wi‑Fi failure text.
        showErrorText("error");
//      строка подключиться click Lisiener start
        retryText.setOnClickListener(
            new RetryClickListener(this));
//        строка подключиться click Lisiener end
        initPageView(rootView);

        DeviceItem deviceInfo = WAApplication.instance.deviceInfo;
        // With no device or no IP there is nothing to query, so the generic failure text is set
        // again and left in place.
        if(deviceInfo != null && deviceInfo.ip != null)
        {
            WifiApConnector.getConnectState(deviceInfo.ip, new FailedPageCallback(this));
        }
        else
        {
            showErrorText("error");
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        resources = WAApplication.instance.getResources();
        super.onCreate(savedInstanceState);
    }

    void showErrorText(String errorCode)
    {
        // A null or empty code leaves whatever text is already shown.
        if(StringUtils.isEmpty(errorCode))
        {
            return;
        }

        String errorText = "";

        // Only an exact "PAIRFAIL" body selects the password message; every other code falls
        // through to the Wi‑Fi failure text.
        if(errorCode.equals("PAIRFAIL"))
        {
            errorText = getString(R.string.The_password_you_entered_is_incorrect);
        }
        else
        {
            WifiManager manager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();

            // A missing WifiInfo or a null SSID ends up as an empty string, so the format call
            // never receives null.
            String ssid = "";
            
            if (info != null)
            {
                ssid = info.getSSID();
            }

            if(ssid != null)
            {
                // WifiInfo usually returns the SSID wrapped in double quotes; trimming them shows
                // the bare network name in the message.
                ssid = WAApplication.trimQuotes(ssid);  
            }
            else
            {
                ssid = "";
            }

            errorText = String.format(getString(R.string.WiFi_Connect_fail_Please_try_again), ssid);
        }

        // Without feedback the sentence just ends with a period and no span handling is needed.
        if(!AppConfig.showFeedback)
        {
            errorText += ".";
            failedText.setText(errorText);
        }
        else
        {
            errorText += " ";
            errorText += getString(R.string.or).toString().toLowerCase();
            // Builds "<message> or <send feedback>", with the feedback phrase wrapped in a
            // font-color tag for Html.fromHtml.
            String text = String.format("%s %s", errorText, "<font color=#10E3BC>" + getString(R.string.send_a_feedback).toString() + "</font>");
            failedText.setText(Html.fromHtml(text));

            // Html.fromHtml drops the tag, so indexOf on the plain text finds where the feedback
            // phrase starts. The span runs from there to the end because the phrase is the last
            // part of the text.
            int selectStart = failedText.getText().toString().indexOf(getString(R.string.send_a_feedback));
            // Rebuilding from toString() drops the HTML color span; FeedbackSpan.updateDrawState
            // supplies the link color instead.
            SpannableString spannableStringBuilder = new SpannableString(failedText.getText().toString());
            spannableStringBuilder.setSpan(new FeedbackSpan(this),
                    selectStart,
                    spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            failedText.setText(spannableStringBuilder);
            // Highlight color 0 is fully transparent, so tapping the link does not paint a
            // selection background.
            failedText.setHighlightColor(0); /**Set Text View highlight colour */
            // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
            failedText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
