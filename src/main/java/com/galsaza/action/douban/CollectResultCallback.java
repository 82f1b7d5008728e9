/*
 * Neither method carries data, so a failure gives no cause or code.
 */
package com.galsaza.action.douban;

/**
 * Answer of a collect (like) or un-collect request for the song that plays: success or failure.
 */
public interface CollectResultCallback {

    void onSuccess();

    void onFailure();
}
