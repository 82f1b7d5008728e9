package com.galsaza.action.iheart.api;

/**
 * Another name of the music services' list callback (com.galsaza.action.music.ListCallback).
 */
public interface ListCallback<T> extends com.galsaza.action.music.ListCallback<T> {
}
