/*
 * Shows the account sign-in form and drives the sign-in request. onCreateView inflates the layout
 * once, then runs initViews, initListeners and applyColors in that order, because the later two
 * use the views the first one finds. initViews also prefills the fields from SessionManager's
 * saved login. login shows a wait dialog, arms a 20 s timeout and calls LoginAction with
 * loginCallback, and onLoginSuccess cancels that timeout. The static helpers take the fragment so
 * the listener, callback and runnable classes can drive it.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.tidal.LoginAction;
import com.galsaza.action.tidal.LoginCallback;
import com.galsaza.action.tidal.SessionManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.LoginInfo;
import com.galsaza.model.tidal.PasswordLoginInfo;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.Observable;

public final class TidalLoginFragment extends BaseContentFragment {

	Button backButton = null;
	Button moreButton = null;
	private TextView titleView = null;
	private TextView accountTitleView = null;
	EditText userNameField = null;
	EditText passwordField = null;
	Button confirmButton;
    LoginInfo loginInfo = null;
    Resources resources = null;
    
    Handler handler = new Handler();
    
    View.OnClickListener clickListener = new TidalLoginClickListener(this);
    
    LoginCallback loginCallback = new TidalLoginCallback(this);
	
	@Override
	public final void initViews() {
		resources = WAApplication.instance.getResources();

		//findViewById
		backButton = (Button) rootView.findViewById(R.id.vback);
		titleView = (TextView) rootView.findViewById(R.id.vtitle);
		accountTitleView = (TextView) rootView.findViewById(R.id.vtxt_name);
		moreButton = (Button) rootView.findViewById(R.id.vmore);
		moreButton.setVisibility(View.GONE);
		moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);

		userNameField = (EditText) rootView.findViewById(R.id.veditname);
        passwordField = (EditText) rootView.findViewById(R.id.veditpwd);
        confirmButton = (Button) rootView.findViewById(R.id.vconfirm);
        
    	titleView.setText(resources.getString(R.string.txt_tidal_login).toUpperCase());
		// Sets the empty-state text only when the root, the view and the string are all non-null;
		// otherwise the layout's own text stays.
		View emptyRoot = rootView;
		String emptyText = resources.getString(R.string.txt_msg_search_empty);
		if (emptyRoot != null) {
			View emptyView = emptyRoot.findViewById(R.id.emtpy_textview);
			if (emptyView != null) {
				TextView emptyTextView = (TextView) emptyView;
				if (emptyText != null) {
					emptyTextView.setText(emptyText);
				}
			}
		}
		setEmptyVisible(false);
		
        //初始化账户信息
    	SessionManager.getInstance();
    	loginInfo = SessionManager.getLoginInfo();
        
        // Only a PasswordLoginInfo carries a name and password; with no saved login, or with any
        // other kind, both fields are left blank.
        if(loginInfo!=null&&loginInfo instanceof PasswordLoginInfo)
        {
            userNameField.setText(((PasswordLoginInfo) loginInfo).userName);
        	passwordField.setText(((PasswordLoginInfo) loginInfo).password);
        }else
        {
        	userNameField.setText("");
        	passwordField.setText("");
        }
	}

	@Override
	public final void applyColors() {
		// Relies on initViews having run first, because these fields stay null until then.
		userNameField.setTextColor(resources.getColor(R.color.white));
		passwordField.setTextColor(resources.getColor(R.color.white));
		accountTitleView.setTextColor(resources.getColor(R.color.white));
		rootView.setBackgroundColor(resources.getColor(R.color.content_bg));
    }

	static void hideKeyboard(View view) {
		view.clearFocus();
		InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService("input_method");
		// Hiding is asked for only when the manager exists and isActive() is true; flag 0 adds no
		// extra conditions to the hide.
		if (inputManager != null && inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	static void goBack(TidalLoginFragment fragment) {
		// Inside MusicContentPagersActivity, switchPage(0) is called on it; any other host
		// activity is finished.
		if (fragment.getActivity() instanceof MusicContentPagersActivity) {
			((MusicContentPagersActivity) fragment.getActivity()).switchPage(0);
		} else {
			fragment.getActivity().finish();
		}
	}

	// Scrambles the text with a rolling key and writes each scrambled char as two chars
	static String encode(String text) {
		char[] pair = new char[3];
		String result;
		// A null or empty text skips both passes and returns an empty string.
		if (text != null && text.length() > 0) {
			char[] scrambled = text.toCharArray();
			char key = '\u1e00';
			for (int i = 0; i < text.length(); i++) {
				// Shift binds tighter than XOR, so each char is XORed with the key's high byte.
				// For the first char, key >> 8 is 30, so a (97) becomes 127.
				scrambled[i] = (char) (text.charAt(i) ^ key >> 8);
				// The next key depends on the scrambled char, so each output depends on every
				// earlier one; both casts truncate to 16 bits, the inner one before 22719 is
				// added.
				key = (char) ((char) ((key + scrambled[i]) * 52845) + 22719);
			}
			StringBuffer buffer = new StringBuffer();
			buffer.reverse();
			for (int i = 0; i < scrambled.length; i++) {
				char value = scrambled[i];
				// Each value is split into a base-26 pair offset from A: 127 gives 4 and 23,
				// written as EX. The output is twice the input's length. The second char is always
				// A to Z; the first is a letter only when the value is below 676.
				pair[0] = (char) (value / 26 + 65);
				pair[1] = (char) (value % 26 + 65);
				pair[2] = '\0';
				buffer.append(pair, 0, 2);
			}
			result = buffer.toString();
		} else {
			result = "";
		}
		return result;
	}

	static void login(TidalLoginFragment fragment, String userName, String password) {
		WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
		// 20000 ms is 20 s; onLoginSuccess removes this runnable by clearing the handler.
		fragment.handler.postDelayed(new TidalLoginTimeoutRunnable(fragment), 20000L);
		fragment.setEmptyVisible(false);
		new LoginAction().login("Tidal", userName, password, "", fragment.loginCallback);
	}

	static void clearText(EditText field) {
		field.setText("");
	}

	/** Back from the form: the keyboard goes and the page returns as goBack does. */
	static void resetInputs(TidalLoginFragment fragment) {
		hideKeyboard(fragment.rootView);
		goBack(fragment);
	}

	static String encodePassword(String password) {
		return encode(password);
	}

	static void requestLogin(TidalLoginFragment fragment, String userName, String password) {
		login(fragment, userName, password);
	}

	/** Signed in: the home page replaces the form, with no way back to it. */
	static void onLoginSuccess(TidalLoginFragment fragment) {
		// The wait dialog closes and the login timeout is cancelled before the page changes, so
		// the timeout cannot fire after success.
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		fragment.handler.removeCallbacksAndMessages(null);
		TidalBaseFragment.isLoggedIn = true;
		TidalHomeFragment home = new TidalHomeFragment();
		home.setLoginInfo(SessionManager.getUserInfo());
		// Needs the host to be a MusicContentPagersActivity, because the next statement casts it
		// to clear its back stack.
		FragmentNavigator.replaceFragment(fragment.getActivity(), R.id.vfrag, home, false);
		((MusicContentPagersActivity) fragment.getActivity()).clearBackStack();
	}

	static void logout(TidalLoginFragment fragment) {
		LoginAction.getInstance().logout("Tidal", new TidalLogoutCallback(fragment));
	}

	@Override
	public final void initListeners() {
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

	}
	
  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    BottomPlayFragment.setFooterVisible(true);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
  // rootView survives view re-creation, so inflating and the three init calls run once; later
  // calls return the same tree with its bindings.
  if (rootView == null)
  {
    rootView = inflater.inflate(R.layout.frag_tidal_login, null);
    initViews();
    initListeners();
    applyColors();
  }
    return rootView;
  }

  @Override
  public final void onDestroy()
  { super.onDestroy();}
  
  @Override
  public final void update(Observable observable, Object data)
  {
    super.update(observable, data);
  }
  
	

}
