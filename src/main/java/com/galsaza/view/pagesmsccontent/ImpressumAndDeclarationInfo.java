/*
 * Shows one of two information screens chosen by the int extra "type". Type 1, also used when the
 * extra is absent, loads the impressum layout and title; type 2 loads the declaration layout and
 * title. Both layouts are expected to contain the vback button and vtitle view, and the back
 * button's listener is bound to this activity.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;

public class ImpressumAndDeclarationInfo extends Activity {
    private Button backButton;
    private int infoType = -1;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.infoType = getIntent().getIntExtra("type", 1);
        if (this.infoType == 1) {
            setContentView(R.layout.layout_impressum);
        } else if (this.infoType == 2) {
            setContentView(R.layout.layout_declaration);
        }
        this.backButton = (Button) findViewById(R.id.vback);
        this.titleView = (TextView) findViewById(R.id.vtitle);
        if (this.infoType == 1) {
            this.titleView.setText(getString(R.string.IMPRESSUM));
        } else if (this.infoType == 2) {
            this.titleView.setText(R.string.DECLARATION);
        }
        this.backButton.setOnClickListener(new BackClickListener(this));
    }
}
