/*
 * Callback of a media-file delete: the reply text, or failure.
 */
package com.galsaza.service;

/**
 * Answer to the removal of a file from the speaker's own media (PlaybackService.deleteMedia).
 */
public interface DeleteCallback {
    void onSuccess(String result);

    void onFailure();
}
