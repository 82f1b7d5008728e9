package com.galsaza.action.device;

/**
 * The menu's handle on the actions of the active speaker; the menu only creates it, so it holds
 * nothing yet.
 */
public final class DeviceActionService {
}
