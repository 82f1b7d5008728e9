/*
 * Douban login screen. onCreateView inflates or reuses the layout, then runs initViews,
 * initListeners and applyTheme in that order, so the later steps find the views already bound.
 * initViews pre-fills name and password from DoubanAccountStore. The confirm button passes both to
 * MusicActionService.login with loginCallback, and LoginResultCallback reports the outcome through
 * the shared handler. The handler, resources, loginAction and both edit fields are package-visible
 * so the listener and callback classes can reach them.
 */
package com.galsaza.view.pagesmsccontent.douban;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.douban.DoubanAccountStore;
import com.galsaza.action.douban.MusicActionService;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DlnaServiceCallback;
import com.galsaza.utils.ActivityCleaner;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

public final class DoubanLoginFragment extends BaseContentFragment {

	@Override
	public void applyTheme() {
		// Relies on initViews having set every view and resources; onCreateView guarantees that
		// order.
		TextView textview = (TextView) contentView
				.findViewById(R.id.vdouban_login_name_label);
		textview.setTextColor(resources.getColor(R.color.white));
		nameEdit.setTextColor(resources.getColor(R.color.white));
		passwordEdit.setTextColor(resources.getColor(R.color.white));
		registerView.setTextColor(resources.getColor(R.color.white));
		contentView.setBackgroundColor(resources.getColor(R.color.content_bg));
	}

	@Override
	public void initViews() {
		resources = WAApplication.instance.getResources();
		backButton = (Button)contentView.findViewById(R.id.vback);
		loginButton = (Button)contentView.findViewById(R.id.vdouban_login_confirm);
		nameEdit = (EditText)contentView.findViewById(R.id.vdouban_login_edit_name);
		passwordEdit = (EditText)contentView.findViewById(R.id.vdouban_login_edit_pwd);
		titleView = (TextView)contentView.findViewById(R.id.vtitle);
	    registerView = (TextView)contentView.findViewById(R.id.vdouban_login_register);
	    String title = resources.getString(R.string.title_douban);
	    String confirm = resources.getString(R.string.douban_login_confirm);
	    // The title joins both strings upper-cased with no separator; for example, title "ab" and
	    // confirm "cd" give "ABCD".
	    titleView.setText((new StringBuilder(String.valueOf(title.toUpperCase()))).append(confirm.toUpperCase()).toString());
	    String registerText = registerView.getText().toString();
	    // The register label's text from the layout is reparsed as HTML, so markup in it renders
	    // as styled text.
	    Spanned spanned = Html.fromHtml(registerText);
	    registerView.setText(spanned);
	    // Index 0 of the loaded array is read as the name and index 1 as the password; a null slot
	    // leaves that field with the text it was inflated with.
	    savedCredentials = DoubanAccountStore.loadAccount();
	    if(savedCredentials[0] != null)
	    {
	        String savedName = savedCredentials[0];
	        nameEdit.setText(savedName);
	    }
	    if(savedCredentials[1] != null)
	    {
	        String savedPassword = savedCredentials[1];
	        passwordEdit.setText(savedPassword);
	    }
	}

	@Override
	public void initListeners() {
		registerView.setOnClickListener(new RegisterClickListener(this));
        backButton.setOnClickListener(new LoginBackClickListener(this));
        loginButton.setOnClickListener(new LoginConfirmClickListener(this));
	}
	
	@Override
	public void onDestroy()
	{
	    super.onDestroy();
	    ActivityCleaner.clean(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onViewCreated(View view, Bundle bundle) {
		// Set before super.onViewCreated; ConsumeTouchListener swallows every touch on the root
		// view.
		view.setOnTouchListener(new ConsumeTouchListener(this));
	    super.onViewCreated(view, bundle);
    }
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// loginAction is created here, since the constructor leaves it null; the confirm listener
		// needs it set before any click.
		loginAction = new MusicActionService();
	}

	EditText nameEdit;
	EditText passwordEdit;
	private TextView registerView;
	private TextView titleView;
	private Button backButton, loginButton;
	Handler handler;
	MusicActionService loginAction;
	Resources resources;
	private String savedCredentials[];
	DlnaServiceCallback loginCallback;

	public DoubanLoginFragment() {
		backButton = null;
		loginButton = null;
		titleView = null;
		nameEdit = null;
		passwordEdit = null;
		registerView = null;
		// Handler() binds to the looper of the thread that builds the fragment; the login timeout
		// and OpenMenuRunnable are posted to it.
		handler = new Handler();
		loginAction = null;
		resources = null;
		// Made once per fragment and passed to every login call the confirm button starts.
		loginCallback = new LoginResultCallback(this);
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		// The inflated view is kept across onCreateView calls; a reused view is first detached
		// from its old parent, since an Android view can have only one parent.
		if (contentView == null) {
			contentView = layoutinflater.inflate(R.layout.frag_douban_login, null);
		} else {

			if (contentView.getParent() != null)
				((ViewGroup) contentView.getParent()).removeView(contentView);
		}
		initViews();
		initListeners();
		applyTheme();
		return contentView;

	}
}
