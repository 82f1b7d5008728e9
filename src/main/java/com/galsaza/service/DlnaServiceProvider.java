/*
 * Account lookups on a speaker by source name; the two named methods are fixed-source forms that
 * take narrower callbacks.
 */
package com.galsaza.service;

/**
 * A speaker's DLNA service as the menu uses it: it asks the speaker for the account that it keeps
 * for a source (Douban, Pandora, Qobuz...) and answers the callback with it.
 */
public interface DlnaServiceProvider {

    /** The account that the speaker keeps for a source ("Douban", "Qobuz", "iHeartRadio"...). */
    void requestAccount(String source, DlnaServiceCallback callback);

    void requestDouban(DoubanCallback callback);

    void requestPandora(PandoraCallback callback);
}
