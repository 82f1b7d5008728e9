/*
 * Shows the TIDAL start page with a login button and a back button. The login button swaps in
 * TidalLoginFragment, and the back button leaves the section. When the static pendingLogin flag is
 * set, onResume instead shows a loading dialog, arms a 20-second timeout and requests user info.
 * TidalAuthCallback passes that answer on through handler.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.text.StringCodec;
import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.ActionManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

public final class TidalInitFragment extends TidalBaseFragment
{
    private Button backButton = null;
    private Button loginButton = null;
    private TextView titleView = null;
    private Resources resources = null;
    Handler handler = new Handler();

    /**
     * Static, so a true value makes the next onResume of any instance start the user-info request;
     * onResume resets it right after, so each setting leads to one request.
     */
    public static boolean pendingLogin = false;

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        // The two listeners are attached here directly; initListeners attaches the same two.
        if (this.rootView == null)
        {
            this.rootView = paramLayoutInflater.inflate(R.layout.frag_tidal_init, null);
            initViews();
            this.loginButton.setOnClickListener(new TidalLoginButtonListener(this));
            this.backButton.setOnClickListener(new TidalInitBackClickListener(this));
            // super.initContent() reaches TidalBaseFragment's empty method and skips this class's
            // override.
            super.initContent();
        }
        return this.rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (pendingLogin)
        {
            // resources is set in initViews, so the view must have been created before this
            // onResume.
            String str = this.resources.getString(R.string.pleasewait);
            WAApplication.instance.showLoading(getActivity(), true, str);
            // Posted before the request, so the 20000 ms (20 s) timeout is armed however quickly
            // the answer comes.
            this.handler.postDelayed(new TidalInitTimeoutRunnable(this), 20000L);
            ActionManager.getInstance().request("Tidal", new TidalAuthCallback(this));
            pendingLogin = false;
        }
    }

    /**
     * Inside a MusicContentPagersActivity it switches to tab 0; in any other host it finishes the
     * activity.
     */
    static void goBack(TidalInitFragment fragment)
    {
        if (fragment.getActivity() instanceof MusicContentPagersActivity)
            ((MusicContentPagersActivity)fragment.getActivity()).selectTab(0);
        else
            fragment.getActivity().finish();
    }

    static void showEmptyView(TidalInitFragment fragment)
    {
        fragment.setEmptyVisible(true);
    }

    @Override
    public final void initViews()
    {
        this.resources = WAApplication.instance.getResources();
        this.backButton = ((Button)this.rootView.findViewById(R.id.vback));
        this.titleView = ((TextView)this.rootView.findViewById(R.id.vtitle));
        // The R.id.vmore view, which is a search icon on the home page, acts as the login button
        // here, so the layout must hold a Button under that id.
        this.loginButton = ((Button)this.rootView.findViewById(R.id.vmore));
        this.loginButton.setVisibility(View.VISIBLE);
        this.loginButton.setText(StringCodec.encode(this.resources.getString(R.string.login)));
        this.titleView.setText(this.resources.getString(R.string.Tidal).toUpperCase());
    }

    @Override
    public final void initListeners()
    {
        this.loginButton.setOnClickListener(new TidalLoginButtonListener(this));
        this.backButton.setOnClickListener(new TidalInitBackClickListener(this));
    }

    @Override
    public final void initContent()
    {
        super.initContent();
    }

    @Override
    public final void onActivityCreated(Bundle paramBundle)
    {
        super.onActivityCreated(paramBundle);
        // Shows the bottom player footer, which TidalHomeFragment hides.
        BottomPlayFragment.setFooterVisible(true);
    }
}
