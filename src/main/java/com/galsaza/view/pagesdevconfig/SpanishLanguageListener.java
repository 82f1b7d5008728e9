/*
 * When a language is chosen, applies "spanish" to the activity unless the stored current language
 * already equals it; the id argument is not used.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.view.dlg.LanguageSelectListener;

final class SpanishLanguageListener implements LanguageSelectListener {
  final AboutDeviceActivity activity;
  final String language;

  SpanishLanguageListener(AboutDeviceActivity activity, String language) {
    this.activity = activity;
    this.language = language;
  }

  @Override
  public void onLanguageSelected(int id) {
    if (language == null || !language.equals("spanish")) {
      activity.applyLanguage("spanish");
    }
  }

}
