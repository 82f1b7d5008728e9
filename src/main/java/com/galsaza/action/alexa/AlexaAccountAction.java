/*
 * Resolves the active speaker and hands it to AlexaManager. Without an active speaker it answers
 * at once with onError(-1) and sends nothing.
 */
package com.galsaza.action.alexa;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * The account that the active speaker holds for Alexa, as the menu asks for it; another name of
 * AlexaManager.getUserInfoFromDevice for the active speaker.
 */
public final class AlexaAccountAction {

    private AlexaAccountAction() {
    }

    public static void loadAccount(String source, TokenCallback callback) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null) {
            if (callback != null) {
                // -1 is the same code the token handler reports when no usable answer came.
                callback.onError(-1);
            }
            return;
        }
        AlexaManager.getUserInfoFromDevice(device, source, callback);
    }
}
