/*
 * Local settings screen with a title, the app version name, and rows for version, feedback and
 * FAQ. The three rows share one listener, and the back button has its own. The feedback row is
 * visible only when AppConfig.debugMode is on. The static helpers are what the listeners call. Two
 * of them place a newly built fragment into the vcontent container through FragmentNavigator, and
 * the third has an empty body.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

public class LocalSettingActivity extends FragmentActivity {

	private RelativeLayout verNameLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout faqLayout;

	private TextView titleView = null;
	private ImageView backButton = null;

	private TextView versionNameView = null;

	/**
	 * Built at field initialisation, so it exists before onCreate attaches it to the rows.
	 */
	private View.OnClickListener clickListener = new SettingsRowListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_local_settings);

		titleView = (TextView) findViewById(R.id.vtitle);
		backButton = (ImageView) findViewById(R.id.vback);

		versionNameView = (TextView) findViewById(R.id.tv_ver_name);

		verNameLayout = (RelativeLayout) findViewById(R.id.rl_ver_name);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
		faqLayout = (RelativeLayout) findViewById(R.id.rl_faq);

		titleView.setText(getString(R.string.title_localsetting_entry)
				.toUpperCase());
		versionNameView.setText(WAApplication.instance.getVersionName());

		// With debugMode off the row is GONE: it takes no space in the layout and cannot be
		// tapped.
		if (AppConfig.debugMode) {
			feedbackLayout.setVisibility(View.VISIBLE);
		} else {
			feedbackLayout.setVisibility(View.GONE);
		}

		backButton.setOnClickListener(new SettingsBackListener(this));

		verNameLayout.setOnClickListener(clickListener);
		feedbackLayout.setOnClickListener(clickListener);
		faqLayout.setOnClickListener(clickListener);
	}

	/**
	 * A new fragment is created on every call, so nothing carries over from an earlier showing.
	 */
	static void showSettingDetail(LocalSettingActivity activity) {
		FragmentNavigator.showFragment(activity, R.id.vcontent,
				new SettingDetailFragment(), true);
	}

	static void showFeedback(LocalSettingActivity activity) {
		FragmentNavigator.showFragment(activity, R.id.vcontent,
				new FeedbackFragment(), true);
	}

	/**
	 * Empty body: a caller gets no effect at all.
	 */
	static void noAction() {
	}
}
