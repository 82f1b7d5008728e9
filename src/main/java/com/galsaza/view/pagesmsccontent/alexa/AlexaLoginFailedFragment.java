/*
 * Screen shown when a login attempt fails or stalls: it shows the device name and a timeout
 * message, and drives further token attempts. Callers set device, token and profile before it is
 * shown; onActivityCreated then calls updateStatus, which shows the timeout state when any of the
 * three is missing and otherwise starts another attempt on the UI thread. AlexaTokenCallback, the
 * static helpers and the runnables share failureCount and the button and spinner views, so they
 * may only run after onCreateView has bound those views.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.ConfigStore;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.alexa.AlexaAccount;
import com.galsaza.model.alexa.AlexaConfig;
import com.galsaza.view.alarm.util.StringUtils;

public final class AlexaLoginFailedFragment extends Fragment {
    private View rootView = null;
    
    Resources resources = null;
    Handler handler = new Handler();
    
    Button prevButton = null;
    
    Button nextButton = null;
    
    Button retryButton = null;
    
    TextView messageView = null;
    
    ImageView imageView = null;
    
    ImageView spinnerView = null;
    
    private TextView deviceNameView = null;
    
    Drawable defaultBackground = null;
    private Drawable jamBackground = null;
    private Drawable alexaBackground = null;
    
    AlexaAccount token = null;
    
    DeviceItem device = null;
    
    AlexaConfig profile = null;
    
    private boolean loginCompleted = false;
    
    HttpCallback callback = new TokenCallback(this);
    
    /**
     * Token errors in a row: AlexaTokenCallback shows the failure state when this reaches 3 and
     * resets it to 0 on a usable token, as onTokenSaved also does.
     */
    int failureCount = 0;
    
    com.galsaza.action.alexa.TokenCallback tokenCallback = new AlexaTokenCallback(this);
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated once per fragment instance and reused on later calls; the widgets are looked up
        // again every time so the fields point into the current tree.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_alexa_login_failed, null);
        }

        
        this.resources = WAApplication.instance.getResources();
        
        this.prevButton = (Button) this.rootView.findViewById(R.id.vbtn_prev);
        
        this.nextButton = (Button) this.rootView.findViewById(R.id.vbtn_next);
        
        // A third button beside prev and next; setLoadingState always leaves it disabled, and
        // onLoginTimeout enables it.
        this.retryButton = (Button) this.rootView.findViewById(R.id.vnext);
        
        this.messageView = (TextView) this.rootView.findViewById(R.id.vtxt1);
        
        this.imageView = (ImageView) this.rootView.findViewById(R.id.vimg1);
        
        this.spinnerView = (ImageView) this.rootView.findViewById(R.id.vimg2);
        
        this.deviceNameView = (TextView) this.rootView.findViewById(R.id.device_name);
        if (this.device != null) {
            String temp = this.device.displayName;
            // An empty displayName falls back to defaultName; the label is left alone when the
            // layout has no device_name view.
            if (StringUtils.isEmpty(temp)) {
                temp = this.device.defaultName;
            }

            if (this.deviceNameView != null) {
                this.deviceNameView.setText(temp);
            }

        }
        
        this.prevButton.setText(this.resources.getString(R.string.global_back));
        this.nextButton.setText(this.resources.getString(R.string.global_retry));
        
        this.messageView.setText(this.resources.getString(R.string.Amazon_login_timeout));
        this.defaultBackground = ConfigStore.getDrawable("sourcemanage_amazon_alexa_012");
        this.jamBackground = ConfigStore.getDrawable("sourcemanage_amazon_jam_004");
        this.alexaBackground = ConfigStore.getDrawable("sourcemanage_amazon_alexa_003");
        // The spinner image is set only when the skin provides the drawable, and the spinner stays
        // hidden until showSpinner.
        if (this.alexaBackground != null) {
            this.spinnerView.setBackgroundDrawable(this.alexaBackground);
        }

        this.spinnerView.setVisibility(View.INVISIBLE);
        
        this.prevButton.setOnClickListener(
                    new NextClickListener(this));
        this.nextButton.setOnClickListener(
                    new RetryClickListener(this));
        
        return this.rootView;
    }


    /**
     * With loading true prev and next show and retry hides, with loading false the reverse;
     * enabled applies only to prev and next, and retry always ends disabled.
     */
    static void setLoadingState(final AlexaLoginFailedFragment frag, final boolean loading, final boolean enabled) {
        frag.prevButton.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        frag.nextButton.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        frag.retryButton.setVisibility(!loading ? View.VISIBLE : View.INVISIBLE);
        
        frag.prevButton.setEnabled(enabled);
        frag.nextButton.setEnabled(enabled);
        frag.retryButton.setEnabled(false);
    }

    /**
     * The buttons' state under the name the login runnables use.
     */
    static void updateSpinner(final AlexaLoginFailedFragment frag, final boolean loading, final boolean enabled) {
        setLoadingState(frag, loading, enabled);
    }

    /**
     * The attempt has ended without an answer: the spinner stops and the retry button may be used.
     */
    static void onLoginTimeout(final AlexaLoginFailedFragment frag) {
        // Runs the hide directly on the calling thread, so callers must already be on the UI
        // thread.
        new HideSpinnerRunnable(frag).run();
        frag.retryButton.setEnabled(true);
    }

    /**
     * The speaker took the tokens: the failures are forgotten and the spinner stops.
     */
    static void onTokenSaved(final AlexaLoginFailedFragment frag) {
        frag.failureCount = 0;
        // getActivity must be non-null here, so this only works while the fragment is attached.
        frag.getActivity().runOnUiThread(new HideSpinnerRunnable(frag));
    }

    /**
     * The speaker refused the tokens: one more failure, and another attempt.
     */
    static void retryLogin(final AlexaLoginFailedFragment frag) {
        frag.failureCount++;
        frag.updateStatus();
    }

    static void logNextClick() {
        Log.i("MUZO-UI", "alexa login next clicked");
    }

    /**
     * Goes through runOnUiThread so it may be called from any thread while the activity is
     * attached.
     */
    static void showSpinner(final AlexaLoginFailedFragment frag) {
        frag.getActivity().runOnUiThread(new ShowSpinnerRunnable(frag));
    }

    /**
     * Shows the timeout state when device, token or profile is missing, otherwise starts another attempt.
     */
    final void updateStatus() {
        if (this.device == null || this.token == null || this.profile == null) {
            // For example, AuthUrlHandler builds this fragment with all three null, so it opens
            // straight into the timeout state.
            this.getActivity().runOnUiThread(new LoginTimeoutRunnable(this));
        } else if (this.handler != null) {
            this.getActivity().runOnUiThread(new LoginRetryRunnable(this));
        }
    }

    
    public final void setToken(final AlexaAccount token) {
        this.token = token;
    }

    
    public final void setDevice(final DeviceItem device) {
        this.device = device;
    }

    public final void setLoginCompleted(final boolean completed) {
        this.loginCompleted = completed;
    }

    public final boolean isLoginCompleted() {
        return this.loginCompleted;
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here, not in onCreateView, because updateStatus needs getActivity for
        // runOnUiThread, and device, token and profile are set by the caller before this point.
        this.updateStatus();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
