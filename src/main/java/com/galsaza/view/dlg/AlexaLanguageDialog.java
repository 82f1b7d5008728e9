/*
 * Bottom sheet offering three language choices and a cancel entry. The constructor inflates the
 * layout, stretches the window to full width at the screen bottom, and routes all four taps to
 * onClick. onClick reports index 0, 1 or 2 to the listener and then dismisses the dialog. Cancel
 * dismisses without calling the listener.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsaza.OPURES.R;

public final class AlexaLanguageDialog extends Dialog implements View.OnClickListener {


    public AlexaLanguageDialog(Context context, LanguageSelectListener l) {
        super(context, R.style.ShareDialog);
        Context applicationcontext = getContext().getApplicationContext();
        View root = View.inflate(applicationcontext, R.layout.dlg_alexalanguage, null);
        alexaUsView = (TextView) root.findViewById(R.id.dlg_alexa_us);
        alexaUkView = (TextView) root.findViewById(R.id.dlg_alexa_uk);
        alexaDeView = (TextView) root.findViewById(R.id.dlg_alexa_de);
        cancelView = (TextView) root.findViewById(R.id.cancel);
        setContentView(root);
        Window window = getWindow();
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        // The sheet spans the bottom edge.
        layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutparams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutparams);
        alexaUsView.setOnClickListener(this);
        alexaUkView.setOnClickListener(this);
        alexaDeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The listener is stored last but is read only on taps. A null listener throws when a
        // language is tapped, while cancel still works.
        listener = l;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.cancel:
            break;

        // The us row maps to 0, uk to 1 and de to 2. These indexes are the listener's only signal
        // of which row was chosen.
        case R.id.dlg_alexa_us:
            listener.onLanguageSelected(0);
            break;

        case R.id.dlg_alexa_uk:
            listener.onLanguageSelected(1);
            break;

        case R.id.dlg_alexa_de:
            listener.onLanguageSelected(2);
            break;

        // Taps from any other view return early, so only the four known ids reach dismiss().
        default:
            return;
        }
        dismiss();
    }


    private LanguageSelectListener listener;
    private TextView alexaUsView;
    private TextView alexaUkView;
    private TextView alexaDeView;
    private TextView cancelView;

}
