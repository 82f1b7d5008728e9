/*
 * Forwards the service's login success or failure to a LoginListener; a null listener makes both
 * calls do nothing, so login may pass none when a service exists.
 */
package com.galsaza.action.douban;

import com.galsaza.service.LoginCallback;

final class LoginCallbackAdapter implements LoginCallback {

    final DoubanLoginAction action;
    final LoginListener listener;

    LoginCallbackAdapter(DoubanLoginAction action_in, LoginListener listener_in) {
        this.action = action_in;
        this.listener = listener_in;
    }

    @Override
    public final void onSuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public final void onFailure() {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
