/*
 * Shows the privacy policy layout and binds an AcceptClickListener, built with this activity, to
 * the accept view. onBackPressed is empty, so the back key does not close this screen.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.galsaza.OPURES.R;

public class PrivacyPolicyActivity extends Activity {
    private TextView acceptView;

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privacy_policy);
        this.acceptView = (TextView) findViewById(R.id.accept);
        this.acceptView.setOnClickListener(new AcceptClickListener(this));
    }
}
