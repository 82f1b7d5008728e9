package com.galsaza.service;

/**
 * Answer of the active speaker to a Pandora account request (DlnaServiceProvider.requestPandora).
 */
public interface PandoraCallback extends DlnaServiceCallback {
}
