/*
 * The two default pairs bridge the naming schemes: a caller may always invoke onSuccess or
 * onFailure, and the call reaches onBrowseResult or onBrowseStart. A page that overrides neither
 * pair gets silent no-ops.
 */
package com.galsaza.service;

import com.galsaza.model.sorting.RawTrack;

import java.util.List;

/**
 * Answer to a browse of the speaker's own media (PlaybackService.browseMedia): one page of entries
 * and how many the folder holds in all. The pages name the answer onSuccess/onFailure or
 * onBrowseResult/onBrowseStart (the TF card page: the browse ended without entries); a page
 * implements one pair, and the other reaches it.
 */
public interface BrowseCallback {
    default void onSuccess(List<RawTrack> tracks, int totalSize) {
        // A page that overrides onSuccess bypasses this forward, so its onBrowseResult then never
        // runs from here.
        onBrowseResult(tracks, totalSize);
    }

    default void onFailure() {
        onBrowseStart();
    }

    default void onBrowseResult(List<RawTrack> tracks, int totalSize) {
    }

    default void onBrowseStart() {
    }
}
