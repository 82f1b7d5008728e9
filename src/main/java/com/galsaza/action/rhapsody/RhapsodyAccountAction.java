/*
 * A single shared, stateless entry point that passes the account request for a source straight to
 * SpeakerActions; the callback receives the answer.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.service.DlnaServiceCallback;
import com.galsaza.service.SpeakerActions;

/**
 * The Rhapsody (Napster) account that the active speaker holds, as the menu asks for it before
 * opening the Rhapsody pages.
 */
public final class RhapsodyAccountAction {
    /**
     * This is an eager singleton, and the private constructor keeps it the only instance.
     */
    private static final RhapsodyAccountAction instance = new RhapsodyAccountAction();

    private RhapsodyAccountAction() {
    }

    public static RhapsodyAccountAction getInstance() {
        return instance;
    }

    public void loadAccount(String source, DlnaServiceCallback callback) {
        SpeakerActions.requestActiveAccount(source, callback);
    }
}
