/*
 * Answer interface for the chart list, called by RankListCallback through onLoaded and onFailed.
 * The two names of each pair call each other, so an implementation overrides at least one name of
 * each pair; that override ends the hand-off.
 */
package com.galsaza.action.ttpod;

import com.galsaza.model.ttpod.rank.EntranceGroup;

import java.util.List;

/**
 * Answer to a request for TTPod's song charts: the charts, or the failure. Implementations answer
 * under one of two names for each; each name reaches the one implemented.
 */
public interface RankLoadListener {

    default void onLoaded(List<EntranceGroup> items) {
        onSuccess(items);
    }

    default void onSuccess(List<EntranceGroup> items) {
        onLoaded(items);
    }

    default void onFailed() {
        onError();
    }

    default void onError() {
        onFailed();
    }
}
