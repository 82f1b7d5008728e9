/*
 * Wraps one DeviceItem. Simple commands become httpapi URLs sent by CommandTask on DeviceHub's
 * pool, so each call returns at once and no reply reaches the caller. Status updates queue a
 * StatusTask, and readPlayerStatus reads getPlayerStatus and then the group into PlayerStatus.
 * Queue, playlist, alarm and account requests go to SpeakerActions together with this service.
 */
package com.galsaza.service;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.service.callback.ServiceCallback;

import org.json.JSONObject;

/**
 * The service of one speaker: sends its transport, volume and mode commands to the speaker's
 * httpapi (http://ip/httpapi.asp?command=...), reads its play state back into the device's
 * PlayerStatus, and hands its UPnP actions to SpeakerActions.
 */
public class DeviceService implements IPlayerBase {
    static final String TAG = "DeviceService";

    /**
     * The same DeviceItem object is kept, not a copy; when DeviceHub updates its address,
     * commandUrl uses the new one.
     */
    private final DeviceItem device;

    public DeviceService(DeviceItem device) {
        this.device = device;
    }

    @Override
    public DeviceItem getDevice() {
        return device;
    }

    /** The URL of an httpapi command on this speaker. */
    public String commandUrl(String command) {
        // Example: setVolume(30) sends the command setPlayerCmd:vol:30 to the device's current ip.
        return "http://" + device.ip + "/httpapi.asp?command=" + command;
    }

    @Override
    public void sendCommand(String command) {
        // Fire and forget: the task runs later on the shared pool of several threads, so commands
        // can reach the speaker in any order.
        DeviceHub.execute(new CommandTask(this, command));
    }

    /** The same object: commands go straight to the speaker. */
    public DeviceService getConnection() {
        return this;
    }

    @Override
    public void play() {
        sendCommand("setPlayerCmd:resume");
    }

    @Override
    public void pause() {
        sendCommand("setPlayerCmd:pause");
    }

    @Override
    public void stop() {
        sendCommand("setPlayerCmd:stop");
    }

    @Override
    public void next() {
        sendCommand("setPlayerCmd:next");
    }

    @Override
    public void previous() {
        sendCommand("setPlayerCmd:prev");
    }

    @Override
    public void seek(int seconds) {
        sendCommand("setPlayerCmd:seek:" + seconds);
    }

    @Override
    public void playQueue(String queueName, int index) {
        // index counts from 0 here and from 1 in the queue action, so 0 plays the first entry;
        // PlayStartedCallback gets no caller callback.
        SpeakerActions.playQueue(this, queueName, index + 1, new PlayStartedCallback(this, null));
    }

    @Override
    public void requestUsbQueue(QueueCallback callback) {
        // Browses the fixed USBDiskQueue with the range 0..0, which asks for all tracks, and an
        // empty track string.
        SpeakerActions.browseQueue(this, "USBDiskQueue", new QueueRangeCallback(callback, 0, 0, ""));
    }

    @Override
    public void setVolume(int volume) {
        sendCommand("setPlayerCmd:vol:" + volume);
    }

    @Override
    public void setMute(boolean mute) {
        // true sends mute:1, false sends mute:0.
        sendCommand("setPlayerCmd:mute:" + (mute ? 1 : 0));
    }

    @Override
    public void setPlayMode(int mode) {
        sendCommand("setPlayerCmd:loopmode:" + mode);
    }

    @Override
    public void updatePlayStatus() {
        // Both updates read the full status, and neither waits for the answer.
        DeviceHub.execute(new StatusTask(this));
    }

    @Override
    public void updatePosition() {
        DeviceHub.execute(new StatusTask(this));
    }

    /**
     * Reads the speaker's getPlayerStatus reply (JSON: status, curpos and totlen in ms, vol, mute, loop, and
     * when something plays its source and its metadata as DIDL-Lite) into the device's
     * PlayerStatus, through the gated setters so that a recent local change is not overwritten;
     * then the speaker's group.
     */
    final void readPlayerStatus() {
        try {
            String reply = DeviceHub.httpGet(commandUrl("getPlayerStatus"), DeviceHub.TIMEOUT_MILLIS);
            JSONObject json = new JSONObject(reply);
            PlayerStatus status = device.playerStatus;
            // A missing status reads as stop, and any value other than play, pause or load ends as
            // STOPPED.
            String state = json.optString("status", "stop");
            if (state.equals("play")) {
                status.setPlayStatusGated("PLAYING");
            } else if (state.equals("pause")) {
                status.setPlayStatusGated("PAUSED_PLAYBACK");
            } else if (state.equals("load")) {
                status.setPlayStatusGated("TRANSITIONING");
            } else {
                status.setPlayStatusGated("STOPPED");
            }
            // curpos comes in ms and is truncated to whole seconds: 83750 gives 83, and a missing
            // curpos gives 0.
            status.setTickTimeGated(json.optLong("curpos", 0L) / 1000L);
            // The track's length in seconds, which the play screen reads as its total time.
            status.setUpdateTime(json.optLong("totlen", 0L) / 1000L);
            // Optional keys are applied only when present, so a short reply keeps the earlier
            // volume, mute, mode, source and metadata.
            if (json.has("vol")) {
                // If vol is present but not a number, the current volume is kept.
                status.setVolumeGated(json.optInt("vol", status.getVolume()));
            }
            if (json.has("mute")) {
                status.setMute(json.optString("mute", "0"));
            }
            if (json.has("loop")) {
                status.setPlayMode(json.optInt("loop", status.getPlayMode()));
            }
            if (json.has("source")) {
                status.setSourceName(json.getString("source"));
            }
            if (json.has("mode")) {
                status.updateTrackSource(json.getString("mode"));
            }
            if (json.has("metadata")) {
                status.updateMetadata(json.getString("metadata"));
            }
        } catch (Exception e) {
            // A failed request or bad JSON is only logged; fields set before the failure stay set.
            Log.w(TAG, device.ip + " getPlayerStatus failed: " + e);
        }
        // Runs even when the status read failed, so the group is refreshed on every call.
        readSlaveList();
    }

    /** Reads the speaker's group (multiroom:getSlaveList) into the slave lists. */
    final void readSlaveList() {
        try {
            // The raw reply text is passed on unparsed.
            device.playerStatus.updateSlaves(DeviceHub.httpGet(commandUrl("multiroom:getSlaveList"), DeviceHub.TIMEOUT_MILLIS));
        } catch (Exception e) {
            Log.w(TAG, device.ip + " getSlaveList failed: " + e);
        }
    }

    @Override
    public void createPlaylist(String playlistXml, ServiceCallback callback) {
        SpeakerActions.createPlaylist(this, playlistXml, callback);
    }

    @Override
    public void browseTotal(DlnaServiceCallback callback) {
        SpeakerActions.browseTotal(this, callback);
    }

    @Override
    public void login(String user, String password, LoginCallback callback) {
        // The sign-in always names one fixed source, whatever account the caller means.
        SpeakerActions.storeAccount(this, "Douban", user, password, callback);
    }

    @Override
    public void getQueueOnline(QueueOnlineCallback callback) {
        SpeakerActions.getQueueOnline(this, callback);
    }

    @Override
    public void createQueue(String queueContext, ServiceCallback callback) {
        SpeakerActions.createQueue(this, queueContext, callback);
    }

    @Override
    public void queryAlarms(ServiceCallback callback) {
        SpeakerActions.queryAlarms(this, callback);
    }

    @Override
    public void setAlarm(org.teleal.cling.support.d.a.a.a_2 alarm, ServiceCallback callback) {
        SpeakerActions.setAlarm(this, alarm, callback);
    }

    @Override
    public void deleteAlarm(String name, ServiceCallback callback) {
        SpeakerActions.deleteAlarm(this, name, callback);
    }

    @Override
    public void requestAccount(String source, DlnaServiceCallback callback) {
        SpeakerActions.requestAccount(this, source, callback);
    }

    @Override
    public void requestDouban(DoubanCallback callback) {
        // Both shortcuts call requestAccount with a fixed source name.
        requestAccount("Douban", callback);
    }

    @Override
    public void requestPandora(PandoraCallback callback) {
        requestAccount("Pandora", callback);
    }

    @Override
    public String toString() {
        // Identifies the service in logs by uuid and address.
        return "DeviceService[" + device.uuid + "@" + device.ip + "]";
    }
}
