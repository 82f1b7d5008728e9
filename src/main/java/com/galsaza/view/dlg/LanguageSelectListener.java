/*
 * Receives AlexaLanguageDialog's choice as index 0, 1 or 2.
 */
package com.galsaza.view.dlg;

public interface LanguageSelectListener {

    void onLanguageSelected(int id);

}
