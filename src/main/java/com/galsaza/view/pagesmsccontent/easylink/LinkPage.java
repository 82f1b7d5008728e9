/*
 * Enum whose constants name the pages of the device-add flow; a caller passes one to showPage, as
 * PowerNoticeFragment does with LINK_DEVICE_MODE.
 */
package com.galsaza.view.pagesmsccontent.easylink;

/**
 * The pages of the device-add flow; LinkDeviceAddActivity.showPage builds the fragment for each
 * one.
 */
public enum LinkPage {
    LINK_STEP_NULL,
    LINK_INPUT_PWD,
    LINK_SET_CONNECT_NETWORK,
    LINK_NEW_SET_CONNECT_NETWORK,
    LINK_ALEXA_LANGUAGE,
    LINK_2P4G,
    LINK_DEVICES_SETTING,
    LINK_NEW_DEVICES_SETTING,
    LINK_DEVICES_ADDED,
    LINK_DEVICES_HELP,
    LINK_DEVICES_ADD_STEP1,
    LINK_DEVICES_ADD_STEP2,
    LINK_DEVICES_ADD_STEP3,
    LINK_ALEXA_1,
    LINK_ALEXA_2,
    LINK_ALEXA_3,
    LINK_ALEXA_4,
    LINK_SUCCESS,
    LINK_STEP_DEVICE_CONFIG,
    LINK_DEVICE_MODE,
    LINK_STEP_WPS,
    LINK_DEVICES_SEARCH,
    LINK_POWER_NOTICE,
    /**
     * The page TimeoutRunnable opens when the phone does not return to the chosen network in time.
     */
    LINK_FAILED,
    LINK_RETRY,
    LINK_DIRECT_FAILED
}
