package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

/**
 * Answer to setting the speaker's Alexa language: on success the page shows the new language
 * (through the same mapping as when it is read) and rebuilds its list; either way the loading
 * indicator goes.
 */
final class AlexaLanguageSetCallback extends HttpCallback {
    final AboutDeviceActivity activity;
    final String language;

    AlexaLanguageSetCallback(AboutDeviceActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void onSuccess(String content) {
        super.onSuccess(content);
        WAApplication.instance.showLoading(activity, false, null);
        new AlexaLanguageCallback(activity).onSuccess(language);
        activity.loadDeviceInfo();
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        WAApplication.instance.showLoading(activity, false, null);
    }
}
