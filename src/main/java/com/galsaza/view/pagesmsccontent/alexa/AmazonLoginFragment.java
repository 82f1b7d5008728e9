/*
 * Runs Amazon sign-in for a device inside a WebView and routes to the next Alexa screen based on
 * the page content. On the first onResume, startLogin shows the waiting overlay and asks
 * AlexaManager for the device profile through AlexaProfileCallback. The web client, the script
 * bridge registered as local_obj, and AuthUrlHandler reach back through the static setLoadingState
 * and handleSource. handlePageSource sends ready tokens, or an ok state with a code, on to
 * AlexaLoginFailedFragment, and missing parameters or a failed state back to AlexaReadyFragment.
 * In EasyLink mode screens are swapped inside LinkDeviceAddActivity, otherwise in the vfrag
 * container.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.alexa.AlexaAccount;
import com.galsaza.model.alexa.AlexaConfig;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Amazon Alexa帐号登录界面
 */
public final class AmazonLoginFragment extends Fragment {
    public View rootView = null;
    public Resources resources = null;
    /**
     * The waiting overlay, shown when the login starts and hidden once a state result arrives.
     */
    RelativeLayout contentLayout = null;
    private ImageView loadingImage = null;
    private TextView loadingText = null;
    WebView webView = null;
    WebSettings webSettings = null;
    /**
     * Built from the page's code on a successful login and handed to the next screen.
     */
    AlexaAccount accountInfo = null;
    DeviceItem device = null;
    /**
     * Chooses the navigation host: LinkDeviceAddActivity when true, the vfrag container otherwise.
     */
    boolean inEasyLink = false;
    private boolean finished = false;
    /**
     * Passed as the next screen's profile on a successful login.
     */
    AlexaConfig linkData = null;
    Handler handler = new AuthUrlHandler(this);
    /**
     * Keeps the login from restarting on later resumes.
     */
    private boolean firstResume = true;
    public boolean loading = false;
    public boolean requested = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_login, null);
        }
        this.resources = WAApplication.instance.getResources();
        this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.vlayout);
        loadingImage = (ImageView) this.rootView.findViewById(R.id.iv_loading);
        this.loadingText = (TextView) this.rootView.findViewById(R.id.txt_loading);
        // The loading image's background must be an AnimationDrawable; setOneShot(false) makes it
        // loop.
        AnimationDrawable anim = (AnimationDrawable) this.loadingImage.getBackground();
        anim.setOneShot(false);
        anim.start();
        this.webView = (WebView) this.rootView.findViewById(R.id.id_webView);
        this.webSettings = this.webView.getSettings();
        // JavaScript and DOM storage let the sign-in page run its scripts and call back through
        // the bridge.
        this.webSettings.setJavaScriptEnabled(true);
        // Pages call back into SourceJsBridge under the name local_obj.
        this.webView.addJavascriptInterface(new SourceJsBridge(this), "local_obj");
        this.webSettings.setDomStorageEnabled(true);
        this.webView.requestFocus();
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setSupportZoom(true);
        this.webSettings.setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new AuthWebViewClient(this));
        // Both flags are reset on each view creation.
        this.loading = false;
        this.requested = false;
        Button back;
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        back = (Button) this.rootView.findViewById(R.id.veasy_link_prev);
        if (back != null) {
            back.setText(this.resources.getString(R.string.global_back));
            back.setOnClickListener(new BackClickListener2(this));
        }

        Button next = (Button) this.rootView.findViewById(R.id.veasy_link_next);
        if (next != null) {
            // The button keeps its layout space.
            next.setVisibility(View.INVISIBLE);
        }

        TextView title = (TextView) this.rootView.findViewById(R.id.vtxt_title);
        if (title != null) {
            title.setText(resources.getString(R.string.Amazon_Login).toUpperCase());
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle param) {
        super.onCreate(param);
    }


    /**
     * Synchronized on the fragment; without a device nothing starts and the overlay is left as it
     * is.
     */
    private synchronized void startLogin() {
        if (this.device != null) {
            requested = true;
            this.contentLayout.setVisibility(View.VISIBLE);
            // The profile result arrives in AlexaProfileCallback, which drives the rest of the
            // login.
            AlexaManager.fetchProfile(this.device, new AlexaProfileCallback(this));
        }
    }

    static void setLoadingVisible(AmazonLoginFragment fragment, boolean visible) {
        fragment.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据登录页面返回的内容跳转到下一个界面
     */
    static void handlePageSource(AmazonLoginFragment fragment, String source) {
        // Checks run in order, so a page with the token marker takes this branch even if it also
        // holds a state JSON.
        if (source.contains("device tokens ready")) {
            Log.i("SPEAKER-UI", "device tokens ready");
            // Token-ready pages go on to AlexaLoginFailedFragment, which receives the current
            // device, account and mode.
            AlexaLoginFailedFragment linkFragment = new AlexaLoginFailedFragment();
            linkFragment.setDevice(fragment.device);
            linkFragment.setToken(fragment.accountInfo);
            linkFragment.setLoginCompleted(fragment.inEasyLink);
            if (fragment.inEasyLink) {
                ((LinkDeviceAddActivity) fragment.getActivity()).replaceFragment(linkFragment, true);
            } else {
                // Outside EasyLink the next screen goes through FragmentNavigator.addFragment
                // rather than replaceFragment.
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, linkFragment, false);
            }
        } else if (source.contains("MissingParams")) {
            Log.i("SPEAKER-UI", "Missing Params");
            AlexaReadyFragment readyFragment = new AlexaReadyFragment();
            readyFragment.setDevice(fragment.device);
            readyFragment.setFromEasyLink(fragment.inEasyLink);
            if (fragment.inEasyLink) {
                // In EasyLink mode the back stack is popped, returning to the earlier screen
                // instead of showing readyFragment.
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            } else {
                FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, readyFragment, false);
            }
        } else if (source.contains("\"state\":\"ok\"") || source.contains("\"state\":\"fail\"")) {
            // A state result ends the wait, so the overlay is hidden before parsing.
            fragment.contentLayout.setVisibility(View.GONE);
            // Strips the wrapper tags from the page source; for example,
            // <head></head><body>{"state":"ok","code":"abc"}</body> becomes
            // {"state":"ok","code":"abc"}.
            String json = source.replace("<head>", "").replace("</head>", "").replace("<body>", "").replace("</body>", "");
            try {
                JSONObject object = new JSONObject(json);
                // Missing keys stay empty, which counts as a failure below.
                String state = "";
                String code = "";
                if (object.has("state")) {
                    state = object.getString("state");
                }
                if (object.has("code")) {
                    code = object.getString("code");
                }
                Log.i("SPEAKER-UI", "Login State = " + state);
                // Success needs both state ok and a non-empty code; anything else returns to the
                // ready screen.
                if (state.equals("ok") && !StringUtils.isEmpty(code)) {
                    fragment.accountInfo = new AlexaAccount();
                    fragment.accountInfo.authCode = code;
                    AlexaLoginFailedFragment linkFragment = new AlexaLoginFailedFragment();
                    linkFragment.setDevice(fragment.device);
                    linkFragment.setToken(fragment.accountInfo);
                    linkFragment.profile = fragment.linkData;
                    linkFragment.setLoginCompleted(fragment.inEasyLink);
                    if (fragment.inEasyLink) {
                        ((LinkDeviceAddActivity) fragment.getActivity()).replaceFragment(linkFragment, true);
                    } else {
                        FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, linkFragment, false);
                    }
                } else {
                    AlexaReadyFragment readyFragment = new AlexaReadyFragment();
                    readyFragment.setDevice(fragment.device);
                    readyFragment.setFromEasyLink(fragment.inEasyLink);
                    if (fragment.inEasyLink) {
                        fragment.getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, readyFragment, false);
                    }
                }
            } catch (JSONException e) {
                // Unparsable JSON is only logged; the overlay stays hidden and the screen does not
                // change.
                e.printStackTrace();
            }
        }
    }

    /**
     * The waiting overlay and the page source under the names the web client and the page's
     * script bridge use.
     */
    static void setLoadingState(AmazonLoginFragment fragment, boolean visible) {
        setLoadingVisible(fragment, visible);
    }

    static void handleSource(AmazonLoginFragment fragment, String source) {
        handlePageSource(fragment, source);
    }

    public final void setDevice(DeviceItem device) {
        this.device = device;
    }

    public final void setInEasyLink(boolean inEasyLink) {
        this.inEasyLink = inEasyLink;
    }

    public final boolean getInEasyLink() {
        return inEasyLink;
    }

    public final void markFinished() {
        this.finished = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // startLogin runs once per instance, on the first resume, so the device must be set before
        // then.
        if (this.firstResume) {
            this.startLogin();
            this.firstResume = false;
        }
    }
}
