/*
 * Receives the result of a Douban login, either success or failure.
 */
package com.galsaza.action.douban;

public interface LoginListener {
    void onSuccess();

    void onFailure();
}
