/*
 * Shows the add-device-failed page with two ways forward. The connect text opens the
 * devices-setting page through DevicesSettingListener, and the retry text opens the WPS step
 * through WpsSetupListener. The bottom tip is the addfail_follow string formatted with the app
 * title. The shared prev and next buttons get retry and next labels but are then set to GONE, so
 * only the page's own texts navigate.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

public class LinkFailedFragment extends BaseEasyLinkFragment
{
    private View rootView = null;
    private TextView failedText = null;
    private TextView connectText = null;
    private TextView retryText = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            // Inflated once and reused on later onCreateView calls; the view lookups below run
            // each time to refresh the fields.
            rootView = inflater.inflate(R.layout.frag_link_failed_new, null);
        }

        failedText = (TextView) rootView.findViewById(R.id.txt_dev_add_failed);
        connectText = (TextView) rootView.findViewById(R.id.vtxt_connect);
        retryText = (TextView) rootView.findViewById(R.id.vtxt_retry);

//      строка подключиться click Lisiener start
        connectText.setOnClickListener(
            new DevicesSettingListener(this));
//        строка подключиться click Lisiener end
//      строка подключиться click Lisiener start
        retryText.setOnClickListener(
            new WpsSetupListener(this));
//        строка подключиться click Lisiener end

        //next and prev button text start
        String strTitle = getString(R.string.global_retry);
        ((Button) rootView.findViewById(R.id.veasy_link_prev)).setText(strTitle);
        strTitle = getString(R.string.global_next);
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(strTitle);
        //next and prev button text end

        //title
        strTitle = getString(R.string.deviceaddflow_addfail_001);
        TextView textView = ((TextView) rootView.findViewById(R.id.vtxt_title));
        textView.setText(strTitle);

        //bottom text
        TextView textView2 = (TextView) rootView.findViewById(R.id.tip1);
        // String.format puts the app title into the tip's placeholder; both strings come from the
        // application context.
        String text = String.format(WAApplication.instance.getString(R.string.deviceaddflow_addfail_follow), WAApplication.instance.getString(R.string.app_title));
        textView2.setText(text);

        // prev and next controll view
        View prevView = rootView.findViewById(R.id.veasy_link_prev);
        // GONE also removes the space these buttons take. There is no null check here, so the
        // layout must contain both views.
        prevView.setVisibility(View.GONE);
        
        View nextView = rootView.findViewById(R.id.veasy_link_next);
        nextView.setVisibility(View.GONE);

        View title = rootView.findViewById(R.id.vtxt_title);
        // The title is made visible explicitly after its text is set.
        title.setVisibility(View.VISIBLE);

        initPageView(rootView);

        return rootView;
    }
}
