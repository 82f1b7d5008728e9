/*
 * Holds one speaker's playback state (volume, mute, channel, play mode, play status, position,
 * source, current track, battery, firmware and upgrade flag) and turns changes into listener
 * notices. Values reported by the device go through the gated setters, which accept them only when
 * the matching TimedGate has expired or tickCount has reached 1000. The forced setters write at
 * once, and some local setters start a gate so that device reports arriving soon after are held
 * back. Most changes go through notifyUpdate, which acts only for the active device (alarm store
 * plus an Intent broadcast carrying DeviceUUID), and through notifyAction, which reaches
 * ConfigManager for any device with a non-empty uuid. updateMetadata parses track metadata by
 * source name, and updateSlaves reconciles a master's slave list with SlaveManager.
 */
package com.galsaza.model;

import android.content.Intent;
import android.util.Log;

import com.galsaza.action.LastPlayedDao;
import com.galsaza.action.music.TrackInfoParser;
import com.galsaza.action.playlist.PlaylistParser;
import com.galsaza.app.WAApplication;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.config.ConfigEntry;
import com.galsaza.model.config.ConfigManager;
import com.galsaza.model.iheart.station.IheartStation;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.source2.SourceHelper;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.SlaveManager;
import com.galsaza.service.timer.TimedGate;
import com.galsaza.utils.ListUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPager;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.teleal.cling.support.c.a.a.b.b;
import org.teleal.cling.support.c.a.e.d;

public final class PlayerStatus extends PlayerInfo implements Serializable {
    private long updateTime;
    private long tickTime;
    /**
     * Empty until setDeviceUuid is called; while it is empty, notifyAction does nothing and
     * isActiveDevice is false, so no notices go out for this status.
     */
    private String deviceUuid = "";
    /**
     * The last slave-list JSON taken by updateSlaves; an identical string is not parsed again.
     */
    private String slaveJson = "";
    /**
     * The last metadata string parsed; updateMetadata skips a string equal to it, and only stores
     * it while the app is in the foreground.
     */
    private String metadata = "";
    /**
     * Any value of 1000 or more makes every gated setter accept device values whatever its gate
     * says.
     */
    public int tickCount = 0;
    private int playMode = 0;
    private int volume = 1;
    private String albumCover = "";
    private String mute = "0";
    private String albumName = "";
    private int channel = 0;
    private String playStatus = "STOPPED";
    /**
     * May be replaced by updateMetadata; the initializer that follows points albumInfo and
     * currentTrack at this first object, and they must be pointed again whenever it is replaced.
     */
    public MusicTrack2 currentAlbum = new MusicTrack2();
    { this.albumInfo = this.currentAlbum; this.currentTrack = this.currentAlbum; }
    public MusicTrack2 cachedAlbum = new MusicTrack2();
    private String trackSource = "UNKNOWN";
    private String sourceName = "";
    private int firmwareVersion = 0;
    private int batteryStatus = 0;
    private int batteryLevel = 0;
    // Gates that hold back device-reported values for a while after a local change
    public TimedGate volumeGate = new TimedGate(15000L);
    public TimedGate timeGate = new TimedGate(1000L);
    public TimedGate playModeGate = new TimedGate(1000L);
    /**
     * Started by setPlayStatus; for 1.5 s after that, setPlayStatusGated ignores device reports.
     */
    public TimedGate playStatusGate = new TimedGate(1500L);
    public TimedGate muteGate = new TimedGate(1500L);
    /**
     * Started by forceTickTime and stopped by updateMetadata; setTickTime waits until it has
     * expired, and setTickTimeGated refuses while it is running.
     */
    public TimedGate tickGate = new TimedGate(6000L);
    /**
     * Consulted only by setTickTimeGated, after tickGate has stopped running.
     */
    public TimedGate trackGate = new TimedGate(1000L);
    /** The volume gate, under the name the volume keys refresh it by. */
    public TimedGate volumeTimestamp = volumeGate;
    /** The same track as currentAlbum, under the name some screens read it by. */
    public MusicTrack2 currentTrack;
    /** The speaker's own source settings ("key:open" pairs, as ConfigMapper reads them); empty when it keeps none. */
    public String sourceConfig = "";
    /** 1 when a firmware upgrade is ready for the speaker, 0 otherwise. */
    private int upgradeState = 0;
    /**
     * Reference timestamp of the last volume accepted by setVolume(int, String), kept as a decimal
     * string; it starts at "0", so the first message with a timestamp of 0 or more can pass.
     */
    String volumeTime = "0";
    /**
     * Set to 1 by setTrackSourceFlagged.
     */
    private AtomicInteger trackSourceFlag = new AtomicInteger();

    /**
     * Returns at once in the background, without storing the string, so the same metadata is
     * parsed once the app is in the foreground again.
     */
    public final void updateMetadata(String paramString) {
        if ((!WAApplication.instance.isAppForeground()) || (this.metadata.equals(paramString))) {
            return;
        }
        // Lets setTickTimeGated take position reports for the new metadata at once instead of
        // waiting out a gate started by forceTickTime.
        this.tickGate.stop();
        this.metadata = paramString;
        MusicTrack2 track = null;
        // The parser is chosen by the source name: an exact match on Douban, then three helper
        // checks, then a substring match on Rhapsody, and the default parser for anything else; a
        // failed parse is logged and leaves track null.
        if (this.sourceName.equals("Douban")) {
            try {
                track = b.a(paramString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (org.teleal.cling.support.c.a.e.b.f(this.sourceName)) {
            track = PlaylistParser.parse(paramString);
        } else if (org.teleal.cling.support.c.a.e.b.l(this.sourceName)) {
            track = d.b(paramString);
        } else if (org.teleal.cling.support.c.a.e.b.k(this.sourceName)) {
            try {
                 track = org.teleal.cling.support.c.a.a.c.a_2.a(paramString);
            } catch (Exception e) {
                 e.printStackTrace();
            }
        } else if (this.sourceName.contains("Rhapsody")) {
            try {
                 track = TrackInfoParser.parseTrack(paramString);
            } catch (Exception e) {
                 e.printStackTrace();
            }
        } else {
            try {
                 track = d.a(paramString);
            } catch (Exception e) {
                 e.printStackTrace();
                 Log.v("UpdateUI 2", "update metadata parse  albumInfo failure: " + e.getMessage() + " ===" + paramString);
            }
        }
        // With no parsed track, currentAlbum is kept, but the two notices at the end of the method
        // still go out.
        if (track != null) {
            Log.v("UpdateUI 2", "update metadata parse  albumInfo ok ");
            // The title+artist key is taken before currentAlbum is replaced, so the comparison
            // further down can tell whether the song changed.
            String oldKey = this.currentAlbum.title + this.currentAlbum.artist;
            String newKey = track.title + track.artist;
            if (this.currentAlbum != null) {
                // A parsed subclass replaces a current plain track with a fresh object of that
                // subclass, with the base fields and the extra ids copied, so the ids are kept; if
                // current is already that subclass, the parsed object is adopted as it is.
                if ((track instanceof ExtendedTrack)) {
                    if (!(this.currentAlbum instanceof ExtendedTrack)) {
                         ExtendedTrack extended = new ExtendedTrack();
                         extended.copyFrom(track);
                         extended.albumId = ((ExtendedTrack) track).albumId;
                         extended.trackId = ((ExtendedTrack) track).trackId;
                         extended.artistId = ((ExtendedTrack) track).artistId;
                         this.currentAlbum = extended;
                         this.currentAlbum.sourceType = this.sourceName;
                    } else {
                         this.currentAlbum = track;
                         this.currentAlbum.sourceType = this.sourceName;
                    }
                } else if ((track instanceof IheartStation)) {
                    if (!(this.currentAlbum instanceof IheartStation)) {
                         IheartStation iheart = new IheartStation();
                         iheart.copyFrom(track);
                         iheart.stationId = ((IheartStation) track).stationId;
                         iheart.stationName = ((IheartStation) track).stationName;
                         iheart.stationType = ((IheartStation) track).stationType;
                         this.currentAlbum = iheart;
                         this.currentAlbum.sourceType = this.sourceName;
                    } else {
                         this.currentAlbum = track;
                         this.currentAlbum.sourceType = this.sourceName;
                    }
                } else if ((track instanceof StationConverter)) {
                    this.currentAlbum = track;
                    this.currentAlbum.sourceType = this.sourceName;
                } else {
                     this.currentAlbum.copyFrom(track);
                     this.currentAlbum.sourceType = this.sourceName;
                }
                // Points the aliases at currentAlbum again, because the branches above may have
                // replaced the object.
                this.albumInfo = this.currentAlbum;
                this.currentTrack = this.currentAlbum;
            }
             String albumCover = track.albumArtUri;
             if (!this.albumCover.equals(albumCover)) {
                 this.albumCover = albumCover;
             }
            albumCover = track.album;
             if (!this.albumName.equals(albumCover)) {
                 this.albumName = albumCover;
             }
            // A cover notice goes out only when title+artist changed. For example, the same song
            // with a new art URI gets no cover notice, but it still gets the album info notice
            // below.
            if (!oldKey.equals(newKey)) {
                 notifyUpdate("album cover update ");
                 notifyAction("album cover update ");
            }
        }
        // Only a track with a non-blank art URI is considered for the recently played list.
        if ((this.currentAlbum != null) && (this.currentAlbum.albumArtUri.trim().length() > 0)) {
             track = this.currentAlbum;
             String source = this.currentAlbum.sourceType;
             // The plain | evaluates all three checks; the k check, the same one that chose a
             // parser above, then overrides the result to false.
             boolean useful = (org.teleal.cling.support.c.a.e.b.b(source)) | (org.teleal.cling.support.c.a.e.b.f(source)) | (org.teleal.cling.support.c.a.e.b.g(source));
            if (org.teleal.cling.support.c.a.e.b.k(source)) {
                 useful = false;
            }
            // Keep the recently played list at most 100 entries
            if (new LastPlayedDao().getPlayedCount() >= 100) {
                 // The oldest entry is evicted once the count reaches 100, even when the track
                 // below turns out not to be useful and is not added.
                 MusicTrack2 lastRecently = new LastPlayedDao().getLeastRecentPlayed();
                new LastPlayedDao().removePlayed(lastRecently);
            }
            if (useful) {
                ListUtils.addRecentTrack(track);
            }
        }
        // Sent on every foreground call with new metadata, whether or not parsing succeeded.
        notifyAction("Action_Update_DragUI_AlbumInfo");
        notifyUpdate("album info update ");
    }

    /**
     * The grouping check runs before the duplicate check, so even an unchanged list marks grouping
     * as failed when grouping has started but is not done, this speaker is the target master, and
     * the text lacks the target slave's uuid.
     */
    public final void updateSlaves(String paramString) {
        String oldJson = this.slaveJson;
        if (this.deviceUuid != null) {
            if ((this.deviceUuid.equals(MusicContentPager.targetMasterUuid)) && (!MusicContentPager.groupingDone)) {
                if ((MusicContentPager.groupingStarted) && (!paramString.contains(MusicContentPager.targetSlaveUuid))) {
                    MusicContentPager.groupingFailed = true;
                }
            }
        }
        // An unchanged JSON ends the call here; the check compares the raw text, not the parsed
        // content.
        if (oldJson.equals(paramString)) {
            return;
        }
         // Stored before parsing, so JSON that throws below is not retried when the same text
         // arrives again.
         this.slaveJson = paramString;
        try {
            JSONObject obj = new JSONObject(paramString);
            // slave_list is read only when the slaves count is above zero; with a count of 0,
            // every known slave of this master ends up stale and is removed below.
            int slaveCount = obj.getInt("slaves");
            ArrayList parsedSlaves = new ArrayList();
            ArrayList newSlaves = new ArrayList();
            if (slaveCount > 0) {
                 JSONArray arr = obj.getJSONArray("slave_list");
                for (int i = 0; i < arr.length(); i++) {
                     JSONObject o = arr.getJSONObject(i);
                     // fromJson sets role to slave; router is then set to this master's uuid, and
                     // linkStatus refreshes masterUuid to match.
                     DeviceItem slave = DeviceItem.fromJson(o);
                     slave.router = this.deviceUuid;
                     slave.linkStatus();
                    parsedSlaves.add(slave);
                    // Slaves are registered with the device manager only while the network is
                    // reachable.
                    if (WAApplication.instance.networkReachable) {
                        WAApplication.deviceManager.register(slave.uuid);
                    }
                }
            }

             // Each change to SlaveManager below falls between beginUpdate and the endUpdate call
             // further down.
             SlaveManager.getInstance().beginUpdate();
             List<DeviceItem> knownSlaves = SlaveManager.getInstance().getSlaves(this.deviceUuid);
            // Mark every known slave as stale; the ones still reported are cleared below
            for (int j = 0; j < knownSlaves.size(); j++) {
                 DeviceItem k = knownSlaves.get(j);
                 k.stale = 1;
            }

             boolean metadataChanged = false;
            for (int k = 0; k < parsedSlaves.size(); k++) {
                 DeviceItem slave = (DeviceItem) parsedSlaves.get(k);
                 boolean found = false;
                // Parsed slaves are matched to known ones by uuid.
                for (int l = 0; l < knownSlaves.size(); l++) {
                     DeviceItem known = knownSlaves.get(l);
                    if (!known.uuid.equals(slave.uuid)) {
                        continue;
                    }
                     known.maskState = slave.maskState;
                    // While the network is unreachable, mask state and router are also copied onto
                    // the DeviceManager2 record; a mask change there sets metadataChanged, which
                    // sends one master-level notice after the loops.
                    if (!WAApplication.instance.networkReachable) {
                         DeviceItem persisted = DeviceManager2.getInstance().getDevice(known.uuid);
                        if (persisted != null) {
                            if (!persisted.maskState.equals(known.maskState)) {
                                 persisted.maskState = known.maskState;
                                metadataChanged = true;
                            }
                             persisted.router = known.router;
                             persisted.linkStatus();
                        }
                    }
                     // Channel, volume, mute and battery are copied into the known slave's own
                     // PlayerStatus, so notices go out under the slave's uuid; the volume uses the
                     // forced setter and skips the 15 s gate.
                     PlayerStatus sStatus = knownSlaves.get(l).playerStatus;
                    if (sStatus.channel != slave.playerStatus.channel) {
                         sStatus.channel = slave.playerStatus.channel;
                         sStatus.notifyUpdate("channel update ");
                         sStatus.notifyAction("Action_Update_DragUI_Channel");
                    }
                     sStatus.setVolumeForced(slave.playerStatus.volume);
                     String ms = slave.playerStatus.mute;
                    if (!sStatus.mute.equals(ms)) {
                         sStatus.mute = ms;
                         sStatus.notifyUpdate("mute update ");
                    }
                     sStatus.setBattery(slave.playerStatus.batteryStatus, slave.playerStatus.batteryLevel);
                     // Clearing stale keeps this slave from being removed in the loop below.
                     knownSlaves.get(l).stale = 0;
                     String uuid = knownSlaves.get(l).uuid;
                    // A slave with a non-empty uuid triggers both an updated notice and a
                    // slave-updated notice.
                    if ((uuid != null) && (uuid.length() != 0)) {
                         ConfigEntry entry2 = new ConfigEntry();
                         entry2.uuid = uuid;
                        ConfigManager.getInstance().notifyUpdated(entry2);
                        if ((uuid != null) && (uuid.length() != 0)) {
                             entry2 = new ConfigEntry();
                             entry2.uuid = uuid;
                            ConfigManager.getInstance().notifySlaveUpdated(entry2);
                        }
                    }
                    found = true;
                    break;
                }
                // A reported slave with no known match is added to SlaveManager, and a device-list
                // notice goes out for it.
                if (!found) {
                     SlaveManager.getInstance().addSlave(slave.uuid, slave);
                    newSlaves.add(slave);
                     String uuid = slave.uuid;
                    if ((uuid != null) && (uuid.length() != 0)) {
                         ConfigEntry entry = new ConfigEntry();
                         entry.uuid = uuid;
                        ConfigManager.getInstance().notifyDeviceListChanged(entry);
                    }
                }
            }
            // Any known slave still marked stale was not in this report and is removed.
            for (int k = 0; k < knownSlaves.size(); k++) {
                 DeviceItem slave = knownSlaves.get(k);
                if (slave.stale == 1) {
                     Log.d("slaveConfig", " isChecking ...devinfoExt remove #1" + slave.ssid + ",uuid==>" + slave.uuid);
                     SlaveManager.getInstance().removeSlave(slave.uuid);
                     // The speaker that left the group is looked for again as one of its own.
                     WAApplication.deviceManager.searchDevice(slave.ip);
                     String uuid = slave.uuid;
                    if ((uuid != null) && (uuid.length() != 0)) {
                         ConfigEntry entry = new ConfigEntry();
                         entry.uuid = uuid;
                        ConfigManager.getInstance().notifyDeviceRemoved(entry);
                    }
                }
            }
            SlaveManager.getInstance().endUpdate();
            // A master-level notice for changed mask states goes out only when this status has a
            // uuid.
            if ((metadataChanged) && (this.deviceUuid.length() != 0)) {
                 ConfigEntry entry = new ConfigEntry();
                 entry.uuid = this.deviceUuid;
                ConfigManager.getInstance().notifyDeviceListChanged(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a new source and broadcasts it; for the active device, it also puts the matching
     * source id into the pending menu switch and refreshes the menus.
     */
    public final void updateTrackSource(String paramString) {
        String oldSource = this.trackSource;
        try {
            // Encodes to UTF-8 and decodes again with the platform default charset; where that
            // default is UTF-8, the string comes back unchanged.
            paramString = new String(paramString.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        DeviceItem active = WAApplication.instance.activeDevice;
        if (!oldSource.equals(paramString)) {
             this.trackSource = paramString;
             notifyUpdate("tracksource update ");
            if ((active != null) && (this.deviceUuid.length() != 0) && (this.deviceUuid.equals(active.uuid))) {
                 int sourceId = SourceHelper.sourceIdOf(paramString);
                MenuManager.getInstance().getPendingSwitch().setSourceId(sourceId);
                MenuManager.getInstance().refreshMenus();
                MenuManager.getInstance().notifyLocMusicBars();
            }
        } else if (isActiveDevice()) {
            int sourceId = SourceHelper.sourceIdOf(paramString);
            if (sourceId != MenuManager.getInstance().getPendingSwitch().getSourceId()) {
                MenuManager.getInstance().getPendingSwitch().setSourceId(sourceId);
                MenuManager.getInstance().refreshMenus();
                MenuManager.getInstance().notifyLocMusicBars();
            }
        }
    }

    private boolean isActiveDevice() {
        DeviceItem active = WAApplication.instance.activeDevice;
        return (active != null) && (this.deviceUuid.length() != 0) && (this.deviceUuid.equals(active.uuid));
    }

    /**
     * Does nothing unless this status belongs to the active device.
     */
    private void notifyUpdate(String paramString) {
        if (!isActiveDevice()) {
            return;
        }
        // Matching uses the exact strings, so the trailing spaces count: "play status update" has
        // none and the others have one. Any other string, such as "mute update " or "tracksource
        // update ", goes to onStatusChanged.
        if (paramString.equals("play status update")) {
             AlarmConfigStore.getInstance().onPlayStatusChanged("");
        } else if (paramString.equals("tick time update ")) {
             AlarmConfigStore.getInstance().onTickTimeChanged("");
        } else if (paramString.equals("volume update ")) {
             AlarmConfigStore.getInstance().onVolumeChanged("");
        } else if (paramString.equals("play mode update ")) {
             AlarmConfigStore.getInstance().onPlayModeChanged("");
        } else if (paramString.equals("album info update ")) {
             AlarmConfigStore.getInstance().onAlbumInfoChanged("");
        } else if (paramString.equals("channel update ")) {
             AlarmConfigStore.getInstance().onChannelChanged("");
        } else {
             AlarmConfigStore.getInstance().onStatusChanged("");
        }
         // The broadcast's action is the notice string itself, and the device uuid goes with it as
         // an extra.
         Intent intent = new Intent();
        intent.setAction(paramString);
        intent.putExtra("DeviceUUID", this.deviceUuid);
        WAApplication.instance.sendBroadcast(intent);
    }

    /**
     * Reaches ConfigManager for any device with a uuid, not just the active one; every string
     * other than the three matched goes to notifyUpdated, battery and play status included.
     */
    private void notifyAction(String paramString) {
        if (this.deviceUuid.length() == 0) {
            return;
        }
         ConfigEntry entry2 = new ConfigEntry();
         entry2.uuid = this.deviceUuid;
        if (paramString.equals("Action_Update_DragUI_Volume")) {
             ConfigManager.getInstance().notifyVolumeChanged(entry2);
        } else if (paramString.equals("Action_Update_DragUI_Channel")) {
             ConfigManager.getInstance().notifyChannelChanged(entry2);
        } else if (paramString.equals("Update_Firmware_Fabriq")) {
             ConfigManager.getInstance().notifyFirmwareChanged(entry2);
        } else {
             ConfigManager.getInstance().notifyUpdated(entry2);
        }
    }

    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    /**
     * Accepts a device-reported mode only once muteGate has expired or tickCount is 1000 or more.
     */
    public final void setPlayMode(int paramInt) {
        if ((this.muteGate.isExpired()) || (this.tickCount >= 1000)) {
            if (this.playMode != paramInt) {
                 this.playMode = paramInt;
                 notifyUpdate("play mode update ");
            }
        }
    }

    /**
     * Levels of 100 or more are clamped to 100, and any other level is stored as it is; for
     * example, 120 is stored as 100 and 0 as 0. No notice goes out when both status and level are
     * 0.
     */
    public final void setBattery(int paramInt1, int paramInt2) {
        this.batteryStatus = paramInt1;
        if (paramInt2 != 0) {
            if (paramInt2 >= 100) {
                 this.batteryLevel = 100;
            } else {
                 this.batteryLevel = paramInt2;
            }
        } else if (paramInt2 == 0) {
             this.batteryLevel = paramInt2;
        }
        if ((this.batteryLevel == 0) && (this.batteryStatus == 0)) {
            return;
        }
         notifyAction("Action_Update_DragUI_Battery");
    }

    /**
     * Takes the value only if it differs and its timestamp is not older than volumeTime. For
     * example, with volumeTime "5000", "4000" is rejected (gap 1000); "70000" is more than 60000
     * away, so the reference drops to 0 and the value is accepted; "0" always passes.
     */
    public final synchronized void setVolume(int targetVolume, String paramString2) {
         String timestamp = paramString2;
         String timestamp2 = this.volumeTime;
         int new1out = Integer.parseInt(timestamp);
        int current1out = Integer.parseInt(timestamp2);
        int gap1 = Math.abs(current1out - new1out);
        // Timestamps more than a minute apart reset the reference time
        if (gap1 > 60 * 1000) {
             timestamp2 = "0";
             this.volumeTime = timestamp2;
             current1out = Integer.parseInt(timestamp2);
        }
        // A rejected message, including one with the same volume, leaves volumeTime as it was.
        if ((this.volume != targetVolume) && (new1out >= current1out || new1out == 0)) {
             this.volumeTime = paramString2;
            Log.i("min1", "valid message " + new1out + "||" + current1out);
             this.volume = targetVolume;
             notifyUpdate("volume update ");
             notifyAction("Action_Update_DragUI_Volume");
        } else {
            Log.i("min1", "invalid message");
        }
    }

    public final void setUpdateTime(long paramLong) {
        if (this.updateTime != paramLong) {
             this.updateTime = paramLong;
        }
    }

    public final void setDeviceUuid(String paramString) {
         this.deviceUuid = paramString;
    }

    public final int getBatteryStatus() {
        return this.batteryStatus;
    }

    /**
     * Writes the mode without checking a gate and without starting one.
     */
    public final void forcePlayMode(int paramInt) {
        if (this.playMode != paramInt) {
             this.playMode = paramInt;
             notifyUpdate("play mode update ");
        }
    }

    /**
     * Stores position reports only after tickGate has expired, which is 6 s after forceTickTime;
     * while the play panel is collapsed, the value is still stored but no broadcast goes out.
     */
    public final synchronized void setTickTime(long paramLong) {
        if ((this.tickGate.isExpired()) || (this.tickCount >= 1000)) {
            if (this.tickTime != paramLong) {
                 this.tickTime = paramLong;
                if (!BottomPlayFragment.isPanelCollapsed) {
                     notifyUpdate("tick time update ");
                }
            }
        }
    }

    public final int getFirmwareVersion() {
        return this.firmwareVersion;
    }

    /**
     * Device-reported volume, as DeviceItem.fromJson feeds it, is held back while volumeGate (also
     * reachable as volumeTimestamp) has not expired, which lasts 15 s after it starts.
     */
    public final synchronized void setVolumeGated(int paramInt) {
        if ((this.volumeGate.isExpired()) || (this.tickCount >= 1000)) {
            if (this.volume != paramInt) {
                 this.volume = paramInt;
                 notifyUpdate("volume update ");
                 notifyAction("Action_Update_DragUI_Volume");
            }
        }
    }

    /**
     * Refused while tickGate is running; after that, trackGate must have expired or tickCount must
     * be 1000 or more.
     */
    public final synchronized void setTickTimeGated(long paramLong) {
        if ((!this.tickGate.isRunning()) && ((this.trackGate.isExpired()) || (this.tickCount >= 1000))) {
            if (this.tickTime != paramLong) {
                 this.tickTime = paramLong;
                 notifyUpdate("tick time update ");
            }
        }
    }

    public final void setAlbumCover(String paramString) {
        if (!this.albumCover.equals(paramString)) {
             this.albumCover = paramString;
        }
    }

    public final String getDeviceUuid() {
        return this.deviceUuid;
    }

    /**
     * No gate and no timestamp check; used for slave reports in updateSlaves and for local volume
     * changes through the aliases below.
     */
    public final synchronized void setVolumeForced(int paramInt) {
        if (this.volume != paramInt) {
             this.volume = paramInt;
             notifyUpdate("volume update ");
             notifyAction("Action_Update_DragUI_Volume");
        }
    }

    /**
     * Starts tickGate even when the value is unchanged, so a local seek holds device position
     * reports back for 6 s.
     */
    public final synchronized void forceTickTime(long paramLong) {
         this.tickGate.start();
        if (this.tickTime != paramLong) {
             this.tickTime = paramLong;
             notifyUpdate("tick time update ");
        }
    }

    /**
     * Sets the reference used by setVolume(int, String) directly, without comparing it to the old
     * one.
     */
    public final synchronized void setVolumeTime(String paramString) {
         this.volumeTime = paramString;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Always sends two notices, even when the version is unchanged: the first reaches
     * notifyUpdated and the second notifyFirmwareChanged.
     */
    public final void setFirmwareVersion(int paramInt) {
         this.firmwareVersion = paramInt;
         notifyAction("Action_Update_DragUI_Version");
         notifyAction("Update_Firmware_Fabriq");
    }

    public final long getTickTime() {
        return this.tickTime;
    }

    public final void setChannel(int paramInt) {
        if (this.channel != paramInt) {
             this.channel = paramInt;
             notifyUpdate("channel update ");
             notifyAction("Action_Update_DragUI_Channel");
        }
    }

    /**
     * A null status is ignored, and a device report is taken only once playStatusGate has expired.
     */
    public final void setPlayStatusGated(String paramString) {
        if (paramString != null) {
            if ((this.playStatusGate.isExpired()) || (this.tickCount >= 1000)) {
                if (!this.playStatus.equals(paramString)) {
                     this.playStatus = paramString;
                     notifyUpdate("play status update");
                     notifyAction("play status update");
                     MenuManager.getInstance().notifyFragmentHide();
                }
            }
        }
    }

    public final int getPlayMode() {
        return this.playMode;
    }

    /**
     * Starts playStatusGate on every call, even when the status is unchanged, so device reports
     * are held back for 1.5 s.
     */
    public final void setPlayStatus(String paramString) {
         this.playStatusGate.start();
        if (!this.playStatus.equals(paramString)) {
             this.playStatus = paramString;
             notifyUpdate("play status update");
             notifyAction("play status update");
             MenuManager.getInstance().notifyFragmentHide();
        }
    }

    public final int getVolume() {
        return this.volume;
    }

    /**
     * No gate applies, so device reports and local changes are both taken at once.
     */
    public final void setMute(String paramString) {
        if (!this.mute.equals(paramString)) {
             this.mute = paramString;
             notifyUpdate("mute update ");
        }
    }

    public final String getAlbumCover() {
        return this.albumCover;
    }

    public final int getChannel() {
        return this.channel;
    }

    /**
     * Writes and broadcasts on every call without comparing to the old value; it sets the pending
     * switch's requested id rather than its current id.
     */
    public final void setTrackSourceFlagged(String paramString) {
         this.trackSourceFlag.set(1);
         this.trackSource = paramString;
         int sourceId = SourceHelper.sourceIdOf(paramString);
         MenuManager.getInstance().getPendingSwitch().setRequestedSourceId(sourceId);
         notifyUpdate("tracksource update ");
    }

    public final String getPlayStatus() {
        return this.playStatus;
    }

    /**
     * The current track's sourceType follows on every call, even when the name is unchanged.
     */
    public final void setSourceName(String paramString) {
        String str = this.sourceName;
         this.currentAlbum.sourceType = paramString;
        if (!str.equals(paramString)) {
             this.sourceName = paramString;
             notifyUpdate("tracksource update ");
        }
    }

    public final String getTrackSource() {
        return this.trackSource;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    /**
     * A paused track also counts as playing, which is true for PLAYING or PAUSED_PLAYBACK.
     */
    public final boolean isPlaying() {
        return (this.playStatus != null) && ((this.playStatus.equals("PLAYING")) || (this.playStatus.equals("PAUSED_PLAYBACK")));
    }

    /** The medium playing, as the play bar asks for it: the source name. */
    @Override
    public final String getPlayMedium() {
        return this.sourceName;
    }

    // The names other classes call the methods above by.

    /** A volume set here (volume keys, sliders): taken at once. */
    public final void setVolume(int paramInt) {
        setVolumeForced(paramInt);
    }

    /** A volume sent to a slave through its master, shown before the speaker confirms it. */
    public final void setPendingVolume(int paramInt) {
        setVolumeForced(paramInt);
    }

    public final void setUuid(String paramString) {
        setDeviceUuid(paramString);
    }

    public final String getSource() {
        return getTrackSource();
    }

    public final String getMediaType() {
        return getTrackSource();
    }

    public final String getPlaySource() {
        return getTrackSource();
    }

    public final String getServiceName() {
        return getSourceName();
    }

    public final String getQueueName() {
        return getSourceName();
    }

    public final String getPlayState() {
        return getPlayStatus();
    }

    public final void setPlayState(String paramString) {
        setPlayStatus(paramString);
    }

    public final String getPlayingUrl() {
        // Returns an empty string when there is no current track.
        return this.currentAlbum == null ? "" : this.currentAlbum.playUri;
    }

    public final int getBatteryPercent() {
        return getBatteryLevel();
    }

    public final int getChargeState() {
        return getBatteryStatus();
    }

    /** Records whether a firmware upgrade is ready (1) or not (0); listeners hear of a change. */
    public final void setUpgradeState(int paramInt) {
        // A notice goes out only when the flag actually changes.
        if (this.upgradeState != paramInt) {
            this.upgradeState = paramInt;
            notifyAction("Update_Firmware_Fabriq");
        }
    }

    /**
     * Returns the same flag as getState.
     */
    public final int getUpdateFlag() {
        return this.upgradeState;
    }

    public final int getState() {
        return this.upgradeState;
    }
}
