package com.galsaza.view.pagesdevconfig;

import com.galsaza.view.dlg.LanguageSelectListener;

/**
 * The Alexa language picked in AlexaLanguageDialog (0 US, 1 UK, 2 DE) is sent to the speaker as
 * its code.
 */
final class AlexaLanguageSelectListener implements LanguageSelectListener {
    static final String[] CODES = {"en-US", "en-GB", "de-DE"};

    final AboutDeviceActivity activity;

    AlexaLanguageSelectListener(AboutDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLanguageSelected(int id) {
        if (id >= 0 && id < CODES.length) {
            AboutDeviceActivity.setAlexaLanguage(activity, CODES[id]);
        }
    }
}
