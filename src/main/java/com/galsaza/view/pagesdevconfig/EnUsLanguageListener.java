/*
 * When a language is chosen, applies "en_us" to the activity unless the stored current language
 * already equals it; the id argument is not used.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.view.dlg.LanguageSelectListener;

final class EnUsLanguageListener implements LanguageSelectListener {
  final AboutDeviceActivity activity;
  final String language;

  EnUsLanguageListener(AboutDeviceActivity activity, String language) {
    this.activity = activity;
    this.language = language;
  }

  @Override
  public void onLanguageSelected(int id) {
    if (language == null || !language.equals("en_us")) {
      activity.applyLanguage("en_us");
    }
  }
}
