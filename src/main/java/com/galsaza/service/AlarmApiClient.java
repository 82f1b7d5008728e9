/*
 * Extends PLCommander with transport, status and UPnP-service calls. Only getDevice and
 * getConnection return a value; every other result arrives through a callback parameter, and the
 * status calls store into the device's PlayerStatus instead. updateAlarm is the only method with a
 * body: a default that calls setAlarm with the same arguments.
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.callback.ServiceCallback;

/**
 * The commands of one speaker as its callers see them: transport and status (through the
 * speaker's httpapi), and the actions of its UPnP services (queues, alarms, playlists).
 * DeviceManager keeps one per speaker; WAApplication keeps the active one.
 */
public interface AlarmApiClient extends PLCommander {

    DeviceItem getDevice();

    /**
     * The transport calls return nothing and take no callback, so their effect is seen through
     * later status calls such as updatePlayStatus.
     */
    void play();

    void pause();

    void stop();

    void next();

    void previous();

    void seek(int seconds);

    /** Plays the speaker's queue of this name from the entry at index (counted from 0). */
    void playQueue(String queueName, int index);

    /** Lists the speaker's USB disk: its queue USBDiskQueue, as the speaker holds it. */
    void requestUsbQueue(QueueCallback callback);

    void setMute(boolean mute);

    /** Asks the speaker for its play state now and stores it in the device's PlayerStatus. */
    void updatePlayStatus();

    /** Asks the speaker for its position now and stores it in the device's PlayerStatus. */
    void updatePosition();

    /** Sends one httpapi command (the part after "command=") to the speaker. */
    void sendCommand(String command);

    /** The client that carries this speaker's commands (passthrough commands to its MCU go through it). */
    AlarmApiClient getConnection();

    void createPlaylist(String playlistXml, ServiceCallback callback);

    void browseTotal(DlnaServiceCallback callback);

    /** Signs the speaker in to Douban FM with this account, which it then keeps. */
    void login(String user, String password, LoginCallback callback);

    /** The channels of the online services that the speaker fills itself (Douban FM). */
    void getQueueOnline(QueueOnlineCallback callback);

    void createQueue(String queueContext, ServiceCallback callback);

    void queryAlarms(ServiceCallback callback);

    /**
     * Reports through the same callback style as queryAlarms, and updateAlarm routes here by
     * default.
     */
    void setAlarm(org.teleal.cling.support.d.a.a.a_2 alarm, ServiceCallback callback);

    /** Changes an alarm that the speaker has (found by its name), as SetAlarm replaces it. */
    default void updateAlarm(org.teleal.cling.support.d.a.a.a_2 alarm, ServiceCallback callback) {
        // Delegates, so an implementation that provides only setAlarm still supports updates with
        // the caller's callback.
        setAlarm(alarm, callback);
    }

    /** Deletes the speaker's alarm of this name. */
    void deleteAlarm(String name, ServiceCallback callback);
}
