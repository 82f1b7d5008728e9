/*
 * Handler that turns a language code in msg.what into a single selected button among
 * ChooseLanguageFragment's three language buttons.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * Marks the button of the language that the device reported: message 1 is en-US, 2 en-GB and
 * 3 de-DE.
 */
final class LanguageHandler extends Handler {
    final ChooseLanguageFragment fragment;

    LanguageHandler(ChooseLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Button marked;
        switch (msg.what) {
        case 1:
            marked = fragment.englishUsButton;
            break;
        case 2:
            marked = fragment.englishUkButton;
            break;
        case 3:
            marked = fragment.germanButton;
            break;
        // Any other code leaves all three buttons as they were.
        default:
            return;
        }
        // A button not yet bound leaves the current selection unchanged.
        if (marked == null) {
            return;
        }
        // Each button is selected only when it is the marked one, so exactly one stays selected;
        // for example what 2 selects the UK button and clears the US and German ones.
        fragment.englishUsButton.setSelected(marked == fragment.englishUsButton);
        fragment.englishUkButton.setSelected(marked == fragment.englishUkButton);
        fragment.germanButton.setSelected(marked == fragment.germanButton);
    }
}
