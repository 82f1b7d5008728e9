/*
 * Adapts JSON responses of an add-to-favorites request onto an HttpCallback delegate. A failure
 * with a JSONObject body becomes delegate.onError, and a JSONArray success becomes
 * delegate.onResponse with the array's text. Both paths call the base method and log first; a null
 * delegate only skips the forwarding.
 */
package com.galsaza.action.music;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class AddFavoriteHandler extends JsonHttpResponseHandler {
    final HttpCallback delegate;

    AddFavoriteHandler(HttpCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // String.valueOf turns a null errorResponse into the text "null" instead of throwing.
        Log.i("RHAPSODY", "Add_Track_To_Favorites onFailure1: " + String.valueOf(errorResponse) + "         " + throwable.getMessage());
        if (delegate != null) {
            delegate.onError(throwable);
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        Log.i("RHAPSODY", "Add_Track_To_Favorites onSuccess2: " + response.toString());
        if (delegate != null) {
            delegate.onResponse(response.toString());
        }
    }
}
