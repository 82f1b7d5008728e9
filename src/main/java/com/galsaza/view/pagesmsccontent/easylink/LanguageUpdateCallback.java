/*
 * HttpCallback for the language change request; it reads the owner fragment, the chosen language
 * and the device from the LanguageDialogCallback it was built with.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

/**
 * Reply to setting the device's language: on success the new language is kept and the speaker is
 * configured; either way the loading dialog closes.
 */
final class LanguageUpdateCallback extends HttpCallback {
    final LanguageDialogCallback dialogCallback;

    LanguageUpdateCallback(LanguageDialogCallback dialogCallback) {
        super();
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final void onSuccess(String s) {
        super.onSuccess(s);
        ChooseLanguageFragment fragment = dialogCallback.owner;
        // The dialog is hidden before the activity check, so it closes even when the fragment has
        // detached.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.getActivity() == null) {
            return;
        }
        // The language is stored on the fragment before configureSpeaker runs, so that call sees
        // the new value.
        fragment.selectedLanguage = dialogCallback.language;
        fragment.configureSpeaker(dialogCallback.device);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        // On failure the fragment's selected language is left as it was.
        WAApplication.instance.showLoading(dialogCallback.owner.getActivity(), false, null);
    }
}
