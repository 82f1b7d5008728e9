/*
 * Handles taps on the three language buttons of a ChooseLanguageFragment. It maps the tapped
 * button to a language code and to the button's label. When that code is already the speaker's
 * language it goes straight on to configureSpeaker; otherwise it shows a confirmation dialog whose
 * confirm action sends the new code. Nothing happens when the fragment is detached or
 * WAApplication has no deviceInfo.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.OkNewDialog;

final class LanguageClickListener
        implements android.view.View.OnClickListener
{
    final ChooseLanguageFragment owner;

    LanguageClickListener(ChooseLanguageFragment chooselanguagefragment)
    {
        super();
        owner = chooselanguagefragment;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.getActivity() == null)
            return;
        DeviceItem deviceitem = WAApplication.instance.deviceInfo;
        if (deviceitem != null){
        	String s = "";
            String s1 = "";
            // A view that matches none of the buttons leaves both strings empty, and confirming
            // the dialog then sends nothing.
            if (view == owner.englishUsButton)
            {
                s = "en-US";
                s1 = owner.englishUsButton.getText().toString();
            } else
            if (view == owner.englishUkButton)
            {
                s = "en-GB";
                s1 = owner.englishUkButton.getText().toString();
            } else
            if (view == owner.germanButton)
            {
                s = "de-DE";
                s1 = owner.germanButton.getText().toString();
            }
            if (s.equals(owner.selectedLanguage)){
            	owner.configureSpeaker(deviceitem);
                return;
            }
            
            OkNewDialog okNewDialog = new OkNewDialog(owner.getActivity());
            okNewDialog.setTitle(WAApplication.instance.getString(R.string.choose_language_notice2));
            // The button's label, not its code, fills the placeholder of the notice text.
            String s2 = String.format(WAApplication.instance.getResources().getString(R.string.choose_language_notice3), new Object[] {
                s1
            });
            okNewDialog.setAlias(s2);
            okNewDialog.setButtonTexts(WAApplication.instance.getString(R.string.Cancel_Alexa), WAApplication.instance.getString(R.string.choose_language_notice4));
            // The callback keeps the chosen code and the device so that confirming can send the
            // change.
            okNewDialog.listener = new LanguageDialogCallback(owner, s, deviceitem);
            okNewDialog.show();
            
        }
    }
}
