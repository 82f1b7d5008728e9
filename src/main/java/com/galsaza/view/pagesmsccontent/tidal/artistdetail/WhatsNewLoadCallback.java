/*
 * Turns a tab's raw answer into MediaItems and posts them through postItemsLoaded. Any failure
 * posts a LoadTimeoutTask instead.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.RequestCallback;
import com.galsaza.model.tidal.MediaItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A tab's items as TIDAL answered them: shown; a failure ends the wait.
 */
final class WhatsNewLoadCallback implements RequestCallback {
    final WhatsNewFragment fragment;

    WhatsNewLoadCallback(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String body) {
        try {
            // After trimming, an answer starting with "[" is parsed as an array and anything else
            // as an object.
            Object list = body.trim().startsWith("[") ? new JSONArray(body) : new JSONObject(body);
            WhatsNewFragment.postItemsLoaded(fragment, MediaItem.listFromJson(list));
        } catch (Exception e) {
            // Any exception, from parsing or from listFromJson, takes the failure path, so a
            // malformed answer ends the wait just as a failed request does.
            onFailure();
        }
    }

    @Override
    public final void onFailure() {
        fragment.handler.post(new LoadTimeoutTask(fragment));
    }
}
