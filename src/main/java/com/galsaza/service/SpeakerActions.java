/*
 * Each public method builds a SpeakerActionCallback on the speaker's PlayQueue, AlarmClock or
 * AVTransport service, sets the action's input arguments and hands it to send(). The outcome later
 * reaches the caller's ServiceCallback directly, or reaches a wrapper (RecordCallback,
 * QueueTotalCallback, QueueOnlineListCallback) that turns the output map into what a
 * DlnaServiceCallback or QueueOnlineCallback expects. service() runs afresh for every action, so a
 * speaker that the search reports after an earlier call is used from then on. The methods named
 * for the active speaker read it from WAApplication and fail at once when it is not a
 * DeviceService.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.callback.ServiceCallback;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ab;

/**
 * The UPnP actions that the app sends to a speaker's services (PlayQueue for queues, presets,
 * playlists and the accounts the speaker keeps; AlarmClock for alarms), through the control point
 * of the UPnP service. A speaker that the UPnP search has not reported yet is addressed at its own address.
 */
public final class SpeakerActions {
    public static final String PLAY_QUEUE = "PlayQueue";
    public static final String ALARM_CLOCK = "AlarmClock";
    public static final String AV_TRANSPORT = "AVTransport";

    private SpeakerActions() {
    }

    /** The service of this type on the speaker. */
    static Service service(DeviceService speaker, String type) {
        // The speaker's DeviceItem supplies the uuid, ip, name, model and version for both the
        // lookup and the fallback device.
        DeviceItem item = speaker.getDevice();
        AndroidUpnpService upnp = WAApplication.instance.upnpService;
        Device device = null;
        // Without a bound UPnP service both lookups are skipped, and the fallback device below is
        // always built.
        if (upnp != null) {
            // The lookup goes by uuid first and tries the address only when the uuid is unknown,
            // so a speaker that changed address is still found by its uuid.
            device = upnp.b().getDevice(item.uuid);
            if (device == null) {
                device = upnp.b().getDeviceAt(item.ip);
            }
        }
        // A speaker unknown by both uuid and address gets a device made from its DeviceItem with
        // the MediaRenderer type, so actions can still be addressed to item.ip.
        if (device == null) {
            device = new Device(item.uuid, item.ip, "urn:schemas-upnp-org:device:MediaRenderer:1",
                    new DeviceDetails(item.name, "", item.model, item.version));
        }
        Service service = device.a(new ab(type));
        // A null result means the device has no service of this type on record; one is added whose
        // control path is /upnp/control/ followed by the type, e.g. /upnp/control/PlayQueue for
        // PLAY_QUEUE.
        if (service == null) {
            service = device.addService(new ab(type), "/upnp/control/" + type);
        }
        return service;
    }

    /** Sends an action on the control point's worker (or here, without a UPnP service). */
    static void send(SpeakerActionCallback action) {
        AndroidUpnpService upnp = WAApplication.instance.upnpService;
        // The same UPnP service reference decides here as in service(); when it is null the action
        // goes to DeviceHub.execute instead.
        if (upnp != null) {
            upnp.b().a(action);
        } else {
            DeviceHub.execute(action);
        }
    }

    public static void createQueue(DeviceService speaker, String queueContext, ServiceCallback callback) {
        // QueueContext carries the queue document as a string and is sent unchanged.
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "CreateQueue", callback)
                .input("QueueContext", queueContext));
    }

    /** A playlist that the speaker fills itself (Douban) is created as a queue. */
    public static void createPlaylist(DeviceService speaker, String playlistXml, ServiceCallback callback) {
        // Same action and arguments as createQueue; only the method name differs.
        createQueue(speaker, playlistXml, callback);
    }

    /** Plays the speaker's queue of this name from the entry at index (counted from 1). */
    public static void playQueue(DeviceService speaker, String queueName, int index, ServiceCallback callback) {
        // Index is sent as an int exactly as given; no range check happens here.
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "PlayQueueWithIndex", callback)
                .input("QueueName", queueName).input("Index", index));
    }

    /** The queue of this name as the speaker holds it (its context XML under "QueueContext"). */
    public static void browseQueue(DeviceService speaker, String queueName, ServiceCallback callback) {
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "BrowseQueue", callback)
                .input("QueueName", queueName));
    }

    /** Removes the speaker's queue of this name (a local:// address names a file of its own media). */
    public static void deleteQueue(DeviceService speaker, String queueName, ServiceCallback callback) {
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "DeleteQueue", callback)
                .input("QueueName", queueName));
    }

    /** The queue that plays now and its position (GetInfoEx), handed to callback. */
    public static void currentQueue(DeviceService speaker, ServiceCallback callback) {
        // GetInfoEx goes to AVTransport, not PlayQueue, with InstanceID fixed at 0.
        send(new SpeakerActionCallback(service(speaker, AV_TRANSPORT), "GetInfoEx", callback).input("InstanceID", 0));
    }

    /** Adds tracks to the end of a queue (the queue document names it). */
    public static void appendQueue(DeviceService speaker, String queueContext, ServiceCallback callback) {
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "AppendQueue", callback)
                .input("QueueContext", queueContext));
    }

    /** Removes the tracks from..to (counted from 1) of a queue. */
    public static void removeTracks(DeviceService speaker, String queueName, int from, int to, ServiceCallback callback) {
        // from and to are sent under the argument names RangStart and RangEnd, spelled that way;
        // nothing here checks that from does not exceed to.
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "RemoveTracksInQueue", callback)
                .input("QueueName", queueName).input("RangStart", from).input("RangEnd", to));
    }

    /** How many tracks the Douban queue holds now, as a record whose p is the count. */
    public static void browseTotal(DeviceService speaker, DlnaServiceCallback callback) {
        // Always browses the queue named "Douban"; QueueTotalCallback receives the BrowseQueue
        // output and turns it into the record handed to callback.
        browseQueue(speaker, "Douban", new QueueTotalCallback(callback));
    }

    /** The account that the speaker keeps for a source, as a record whose p is its login state. */
    public static void requestAccount(DeviceService speaker, String source, DlnaServiceCallback callback) {
        // RecordCallback is given the output name "LoginStatus", which becomes the record's p;
        // QueueName carries the source rather than a queue.
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "GetUserInfo",
                new RecordCallback(callback, "LoginStatus")).input("QueueName", source));
    }

    /** The account that the active speaker keeps for a source; fails at once without one. */
    public static void requestActiveAccount(String source, DlnaServiceCallback callback) {
        AlarmApiClient active = WAApplication.instance.getActiveCallback();
        // Only an active client that is also a DeviceService can take UPnP actions; anything else,
        // null included, ends in onFailure() with no action sent.
        if (!(active instanceof DeviceService)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        requestAccount((DeviceService) active, source, callback);
    }

    /** Stores on the active speaker the account for a source (an empty user forgets it). */
    public static void storeActiveAccount(String source, String user, String pass, DlnaServiceCallback callback) {
        AlarmApiClient active = WAApplication.instance.getActiveCallback();
        if (!(active instanceof DeviceService)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // Goes through storeAccount, so the answer comes back as a LoginStatus record, unlike
        // setActiveAccount, which hands over the raw output map.
        storeAccount((DeviceService) active, source, user, pass, callback);
    }

    /** Stores on the speaker the account for a source (SetUserInfo), answered as a record whose p is its login state. */
    public static void storeAccount(DeviceService speaker, String source, String user, String pass, DlnaServiceCallback callback) {
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "SetUserInfo",
                new RecordCallback(callback, "LoginStatus")).input("QueueName", source)
                .input("UserName", user).input("UserPass", pass));
    }

    /** The channels of the online services that the speaker fills itself (GetQueueOnline). */
    public static void getQueueOnline(DeviceService speaker, QueueOnlineCallback callback) {
        // No input arguments; QueueOnlineListCallback turns the output map into what callback
        // receives.
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "GetQueueOnline", new QueueOnlineListCallback(callback)));
    }

    /** Keeps an account for a source on the active speaker (SetUserInfo); an empty name removes it. */
    public static void setActiveAccount(String source, String userName, String password, ServiceCallback callback) {
        // Same active-speaker check as requestActiveAccount, but here the failure carries an
        // IllegalStateException because a ServiceCallback takes an error.
        AlarmApiClient active = WAApplication.instance.getActiveCallback();
        if (!(active instanceof DeviceService)) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("no active speaker"));
            }
            return;
        }
        send(new SpeakerActionCallback(service((DeviceService) active, PLAY_QUEUE), "SetUserInfo", callback)
                .input("QueueName", source).input("UserName", userName).input("UserPass", password));
    }

    /** The speaker's preset keys (output QueueContext, a KeyList). */
    public static void getKeyMapping(DeviceService speaker, ServiceCallback callback) {
        // No inputs; the KeyList comes back in the output map for callback to read.
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "GetKeyMapping", callback));
    }

    /** Stores the speaker's preset keys (input QueueContext, a KeyList). */
    public static void setKeyMapping(DeviceService speaker, String keyList, ServiceCallback callback) {
        // keyList is sent as given; building a valid KeyList is left to the caller.
        send(new SpeakerActionCallback(service(speaker, PLAY_QUEUE), "SetKeyMapping", callback)
                .input("QueueContext", keyList));
    }

    /** The speaker's alarms (output AlarmContext, an AlarmList). */
    public static void queryAlarms(DeviceService speaker, ServiceCallback callback) {
        send(new SpeakerActionCallback(service(speaker, ALARM_CLOCK), "GetAlarmList", callback));
    }

    /** Adds or replaces one alarm (by its name). */
    public static void setAlarm(DeviceService speaker, org.teleal.cling.support.d.a.a.a_2 alarm, ServiceCallback callback) {
        // The single alarm's toXml() output is wrapped in an AlarmList element, so the speaker
        // receives a list holding one alarm.
        send(new SpeakerActionCallback(service(speaker, ALARM_CLOCK), "SetAlarm", callback)
                .input("AlarmContext", "<AlarmList>" + alarm.toXml() + "</AlarmList>"));
    }

    /** Deletes the alarm of this name. */
    public static void deleteAlarm(DeviceService speaker, String name, ServiceCallback callback) {
        // Only the name is sent, so it alone picks the alarm.
        send(new SpeakerActionCallback(service(speaker, ALARM_CLOCK), "DeleteAlarm", callback)
                .input("Name", name));
    }
}
