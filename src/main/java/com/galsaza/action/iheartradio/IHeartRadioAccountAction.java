/*
 * A shared instance with no state. loadAccount hands source and callback to
 * SpeakerActions.requestActiveAccount, and the speaker's answer arrives through the callback; it
 * asks the same thing as IHeartRadioService.fetchStations.
 */
package com.galsaza.action.iheartradio;

import com.galsaza.service.DlnaServiceCallback;
import com.galsaza.service.SpeakerActions;

/**
 * The iHeartRadio account that the active speaker holds, as the menu asks for it before opening
 * the iHeartRadio pages.
 */
public final class IHeartRadioAccountAction {
    private static final IHeartRadioAccountAction instance = new IHeartRadioAccountAction();

    private IHeartRadioAccountAction() {
    }

    public static IHeartRadioAccountAction getInstance() {
        return instance;
    }

    public void loadAccount(String source, DlnaServiceCallback callback) {
        SpeakerActions.requestActiveAccount(source, callback);
    }
}
