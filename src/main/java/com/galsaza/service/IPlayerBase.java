package com.galsaza.service;

/**
 * A speaker's player as handed out by DeviceManager.getPlayer: its commands, and its DLNA service
 * for the accounts the speaker keeps.
 */
public interface IPlayerBase extends AlarmApiClient, DlnaServiceProvider {
}
