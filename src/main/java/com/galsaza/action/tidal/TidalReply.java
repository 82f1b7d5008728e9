/*
 * Receiver of one finished TidalCall, called once on the main thread.
 */
package com.galsaza.action.tidal;

/**
 * What a TidalCall hands its answer to, on the main thread: the HTTP status (0 when the service
 * was not reached) and the body.
 */
interface TidalReply {
	void onReply(int status, String body);
}
