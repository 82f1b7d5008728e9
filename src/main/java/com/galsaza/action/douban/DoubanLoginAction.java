/*
 * Passes a Douban account to the active speaker service and relays its answer to a LoginListener
 * through LoginCallbackAdapter.
 */
package com.galsaza.action.douban;

import com.galsaza.app.WAApplication;
import com.galsaza.service.AlarmApiClient;

/**
 * 
 * 豆瓣登录接口
 * 
 */
public final class DoubanLoginAction {

    public final void login(String user, String pwd, LoginListener l) {

        AlarmApiClient service = WAApplication.instance.getActiveCallback();
        // The listener is called here without a null check, so it must not be null when no service
        // is active.
        if (service == null) {
            Throwable a = new Exception("dlna service is null");
            l.onFailure();
            return;
        }
        service.login(user, pwd, new LoginCallbackAdapter(this, l));
    }
}
