/*
 * A single shared instance that keeps no state. fetchStations passes source and callback to
 * SpeakerActions.requestActiveAccount, and the answer comes back through the callback, the same as
 * with IHeartRadioAccountAction.loadAccount.
 */
package com.galsaza.action.iheart;

import com.galsaza.service.DlnaServiceCallback;
import com.galsaza.service.SpeakerActions;

/**
 * The iHeartRadio side of the active speaker: the account (user info) that the speaker holds for
 * a source, read through its DLNA service.
 */
public final class IHeartRadioService {
    private static final IHeartRadioService instance = new IHeartRadioService();

    private IHeartRadioService() {
    }

    public static IHeartRadioService getInstance() {
        return instance;
    }

    public void fetchStations(String source, DlnaServiceCallback callback) {
        SpeakerActions.requestActiveAccount(source, callback);
    }
}
