/*
 * Shared answer of every TTPod song page request (singer songs, chart songs, genre channel songs),
 * all delivered by SongPageCallback, which calls onLoaded and onFailure. The success names call
 * each other in a ring, onLoaded to onSuccess to onSongsLoaded and back, and the two failure names
 * do the same, so an implementation overrides at least one method of each ring; that override is
 * where the chain stops.
 */
package com.galsaza.action.ttpod;

import com.galsaza.model.PresetConverter;

import java.util.List;

/**
 * Answer to a request for a page of a TTPod song list: its songs with the list's total and page
 * count, or the failure. Implementations answer under one of several names for each; each name
 * reaches the one implemented.
 */
public interface LoadCallback2 {

    default void onLoaded(List<PresetConverter> items, int total, int pages) {
        onSuccess(items, total, pages);
    }

    default void onSuccess(List<PresetConverter> items, int total, int pages) {
        onSongsLoaded(items, total, pages);
    }

    default void onSongsLoaded(List<PresetConverter> items, int total, int pages) {
        onLoaded(items, total, pages);
    }

    default void onFailure() {
        onRequestFailed();
    }

    default void onRequestFailed() {
        onFailure();
    }
}
