/*
 * Static entry points that turn the screens' play, queue and preset requests into actions on a
 * speaker. Play requests all funnel into createAndPlay, which sends CreateQueue;
 * QueueCreatedCallback then sends PlayQueueWithIndex, and PlayStartedCallback has the play state
 * read again. Reading the queue, playing one entry and removing entries all start with
 * SpeakerActions.currentQueue and a CurrentQueueCallback in BROWSE, PLAY or REMOVE mode. Presets
 * come from GetKeyMapping through PresetListCallback. Browsing and deleting local media go through
 * an address that localAddress builds.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DetailItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.MusicTrack2;
import com.galsaza.service.callback.ServiceCallback;
import com.galsaza.utils.AccountUtils;
import com.galsaza.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.teleal.cling.support.c.a.a.d.a_2;
import org.teleal.cling.support.c.a.l;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.queue.model.source.request.PlaySongRequest;

/**
 * Play requests of the screens, sent to the active speaker: a list of tracks becomes a queue on
 * the speaker (CreateQueue, with each track's address and DIDL-Lite metadata, as the queue builder
 * l writes it) that then plays from the chosen entry (PlayQueueWithIndex); and the speaker's
 * preset keys are read (GetKeyMapping). The many play names of the screens are one request.
 */
public final class PlaybackService {

    /**
     * Only static members are used, so no instance is ever made.
     */
    private PlaybackService() {
    }

    /** The active speaker's service, or null. */
    static DeviceService activeService() {
        // The active client may be an AlarmApiClient that is not a DeviceService; such a client
        // counts as no speaker here, because every action below needs a DeviceService.
        AlarmApiClient active = WAApplication.instance.getActiveCallback();
        return active instanceof DeviceService ? (DeviceService) active : null;
    }

    /** Makes the queue on the active speaker and plays it from index (counted from 0). */
    static void createAndPlay(String name, String queueXml, int index, ServiceCallback callback) {
        DeviceService speaker = activeService();
        // Without a speaker the request ends here; the failure reaches the callback only if it is
        // non-null, and with null nothing is reported.
        if (speaker == null) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("no active speaker"));
            }
            return;
        }
        // CreateQueue comes first; QueueCreatedCallback then plays from index + 1, so an index of
        // 0 here plays the speaker's first entry.
        SpeakerActions.createQueue(speaker, queueXml, new QueueCreatedCallback(speaker, name, index, callback));
    }

    /** Plays tracks as the request's queue, from the track at index. */
    public static void playQueue(a_2 request, List<?> tracks, int index) {
        // A PlaySongRequest names the queue by its title field; any other request names it by its
        // b field.
        String name = request instanceof PlaySongRequest ? ((PlaySongRequest) request).title : request.b;
        // Phone-local links are rewritten before the queue document is built. No callback is
        // passed, so the caller hears of neither success nor failure.
        createAndPlay(name, l.b(request, withPhoneAddress(tracks)), index, null);
    }

    /**
     * The tracks with the links to the phone's own music and its art ("http://##:port/...") pointed
     * at the phone's current address, on copies; other entries are kept as they are.
     */
    static List<Object> withPhoneAddress(List<?> tracks) {
        // The address is read once per call, so every rewritten link in one queue uses the same
        // address.
        String address = AccountUtils.getLocalIpAddress(WAApplication.instance);
        List<Object> resolved = new ArrayList<Object>();
        for (Object entry : tracks) {
            // Only MusicTrack2 entries whose playUri holds the "##" marker are rewritten. contains
            // is called on playUri, so it must be non-null for every MusicTrack2 in the list.
            if (entry instanceof MusicTrack2 && ((MusicTrack2) entry).playUri.contains("##")) {
                // Rewriting a copy leaves the caller's list and tracks unchanged, so a later call
                // finds the marker again and resolves it against the address at that time.
                MusicTrack2 copy = new MusicTrack2();
                copy.copyFrom((MusicTrack2) entry);
                copy.playUri = ListUtils.resolveUri(address, copy.playUri);
                // The art link is rewritten only when it also carries the marker; for a track that
                // is rewritten, albumArtUri must be non-null.
                copy.albumArtUri = copy.albumArtUri.contains("##") ? ListUtils.resolveUri(address, copy.albumArtUri) : copy.albumArtUri;
                entry = copy;
            }
            resolved.add(entry);
        }
        return resolved;
    }

    /**
     * These six play names all do exactly what playQueue(request, tracks, index) does, so a change
     * to this play path belongs in playQueue.
     */
    public static void play(a_2 request, List<?> tracks, int index) {
        playQueue(request, tracks, index);
    }

    public static void playTracks(a_2 request, List<?> tracks, int index) {
        playQueue(request, tracks, index);
    }

    public static void playSongs(a_2 request, List<?> tracks, int index) {
        playQueue(request, tracks, index);
    }

    public static void playLocalList(a_2 request, List<?> tracks, int index) {
        playQueue(request, tracks, index);
    }

    public static void playList(a_2 request, List<?> tracks, int index) {
        playQueue(request, tracks, index);
    }

    public static void playSongList(a_2 request, List<?> tracks, int index) {
        playQueue(request, tracks, index);
    }

    /**
     * Plays a media server's folder: its entries (DetailItem) become tracks, the folders among
     * them without an address so that index still counts them.
     */
    public static void playServerItems(a_2 request, List<?> items, int index) {
        // Every entry must be a DetailItem, or the cast throws ClassCastException.
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        for (Object entry : items) {
            MusicTrack2 track = new MusicTrack2();
            // Containers also yield a track, so each position in tracks matches the same position
            // in items and index needs no shift.
            DIDLObject object = ((DetailItem) entry).isContainer() ? ((DetailItem) entry).getContainer()
                    : ((DetailItem) entry).getItem();
            track.title = object.b();
            track.artist = object.c();
            track.albumArtUri = object.getAlbumArtURI();
            // An object with an empty d() list leaves the new track's playUri as MusicTrack2 sets
            // it; only the first element of a non-empty list is used.
            if (!object.d().isEmpty()) {
                track.playUri = object.d().get(0).a();
            }
            tracks.add(track);
        }
        playQueue(request, tracks, index);
    }

    /** Plays a list of entries (presets or media) as the queue that node describes. */
    public static void playList(org.teleal.cling.support.c.a.d.b node, List<org.teleal.cling.support.c.a.b.b> uris,
            int startIndex, ServiceCallback callback) {
        // A null uris gives an empty track list, and the queue is still created and played.
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        if (uris != null) {
            for (org.teleal.cling.support.c.a.b.b entry : uris) {
                // Each entry's fields are copied one for one onto a new track. Unlike the
                // request-based playQueue, no phone address rewriting is done here.
                MusicTrack2 track = new MusicTrack2();
                track.title = entry.a;
                track.artist = entry.b;
                track.albumArtUri = entry.c;
                track.playUri = entry.d;
                track.sourceType = entry.e;
                tracks.add(track);
            }
        }
        // startIndex is counted from 0, like index in createAndPlay, and the callback is passed
        // through unchanged.
        createAndPlay(node.name, l.a(node, tracks), startIndex, callback);
    }

    /**
     * Plays tracks as the queue that node describes, from the first; entries stand in when no track is given.
     * The queue is saved to a preset key: uris is the speaker's key list with that key updated, stored once it plays.
     */
    public static void playQueue(org.teleal.cling.support.c.a.d.b node, List<MusicTrack2> items,
            List<org.teleal.cling.support.c.a.b.b> uris, ServiceCallback callback) {
        // The wrapper is made before the branch, so the items path and the uris path both carry
        // it. activeService may return null here.
        callback = new KeyListSaveCallback(activeService(), uris, callback);
        // A null or empty items list falls back to the key entries themselves, played from the
        // first.
        if (items == null || items.isEmpty()) {
            playList(node, uris, 0, callback);
            return;
        }
        // Tracks go into the queue document as given, without the rewriting that withPhoneAddress
        // does.
        createAndPlay(node.name, l.a(node, items), 0, callback);
    }

    /** The queue that plays on the active speaker, with all its tracks. */
    public static void browseQueue(QueueCallback callback) {
        // The range 0, 0 asks for the whole queue; fetchQueue and loadQueue make the same call.
        browseQueueRange(0, 0, callback);
    }

    public static void fetchQueue(QueueCallback callback) {
        browseQueueRange(0, 0, callback);
    }

    public static void loadQueue(QueueCallback callback) {
        browseQueueRange(0, 0, callback);
    }

    /** The tracks from..to (counted from 1) of the queue that plays on the active speaker. */
    public static void browseQueueRange(int from, int to, QueueCallback callback) {
        DeviceService speaker = activeService();
        if (speaker == null) {
            if (callback != null) {
                // Without a speaker a QueueCallback gets onError, which reaches whichever error
                // name it implements; a null callback is not told.
                callback.onError(new IllegalStateException("no active speaker"));
            }
            return;
        }
        // The queue that plays now is looked up first. CurrentQueueCallback gets the mode, the
        // range and the QueueCallback, with its ServiceCallback slot left null.
        SpeakerActions.currentQueue(speaker,
                new CurrentQueueCallback(speaker, CurrentQueueCallback.BROWSE, from, to, callback, null));
    }

    /** Plays the speaker's own queue of this name (its USB disk's, say) from index (counted from 0). */
    public static void sendQueueCommand(String queueName, int index) {
        DeviceService speaker = activeService();
        // With no speaker the request is dropped, and there is no callback to tell.
        if (speaker != null) {
            speaker.playQueue(queueName, index);
        }
    }

    /** Plays the speaker's queue of this name (a Douban FM channel) from index, as sendQueueCommand. */
    public static void play(String queueName, int index) {
        sendQueueCommand(queueName, index);
    }

    /** Plays the entry at index (counted from 0) of the queue that plays now. */
    public static void selectQueueItem(String sourceName, int index) {
        DeviceService speaker = activeService();
        if (speaker != null) {
            // The index counted from 0 becomes the range index + 1 to index + 1, so an index of 0
            // plays entry 1. Neither kind of callback is passed.
            SpeakerActions.currentQueue(speaker,
                    new CurrentQueueCallback(speaker, CurrentQueueCallback.PLAY, index + 1, index + 1, null, null));
        }
    }

    /** Plays the entry at position (counted from 1; from and to are the same) of the queue that plays now. */
    public static void playQueueItem(int from, int to, ServiceCallback callback) {
        DeviceService speaker = activeService();
        if (speaker == null) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("no active speaker"));
            }
            return;
        }
        // This is the same lookup as selectQueueItem, but the positions are already counted from 1
        // and the caller's ServiceCallback fills the last slot.
        SpeakerActions.currentQueue(speaker,
                new CurrentQueueCallback(speaker, CurrentQueueCallback.PLAY, from, to, null, callback));
    }

    /** Removes the entries from..to (counted from 1) of the queue that plays now. */
    public static void removeFromQueue(int from, int to, ServiceCallback callback) {
        DeviceService speaker = activeService();
        if (speaker == null) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("no active speaker"));
            }
            return;
        }
        // The range is passed as given, counted from 1, so 1 to 3 removes the first three entries.
        SpeakerActions.currentQueue(speaker,
                new CurrentQueueCallback(speaker, CurrentQueueCallback.REMOVE, from, to, null, callback));
    }

    /** Adds a track to the end of the request's queue. */
    public static void appendToQueue(a_2 request, MusicTrack2 track, ServiceCallback callback) {
        DeviceService speaker = activeService();
        if (speaker == null) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("no active speaker"));
            }
            return;
        }
        // The single track goes through the same rewrite and queue builder as a full play. It is
        // sent with appendQueue rather than createQueue, and no play step follows.
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        tracks.add(track);
        SpeakerActions.appendQueue(speaker, l.b(request, withPhoneAddress(tracks)), callback);
    }

    /**
     * The track as the speaker can play it for the source's account: a link to the phone's own
     * music pointed at the phone's address (on a copy); other tracks as they are.
     */
    public static MusicTrack2 resolveTrack(String source, String accountId, MusicTrack2 track) {
        // The track is wrapped in a one-element list so that it follows exactly the rewrite rule
        // of withPhoneAddress.
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        tracks.add(track);
        return (MusicTrack2) withPhoneAddress(tracks).get(0);
    }

    /**
     * This is another name for appendToQueue.
     */
    public static void appendTrack(a_2 request, MusicTrack2 track, ServiceCallback callback) {
        appendToQueue(request, track, callback);
    }

    /** Reads the active speaker's preset keys; the callback gets them in key order. */
    public static void getPresetList(PlayCallback callback) {
        DeviceService speaker = activeService();
        if (speaker == null) {
            if (callback != null) {
                // onFailure reaches whichever failure name the PlayCallback implements.
                callback.onFailure();
            }
            return;
        }
        // PresetListCallback turns the QueueContext output into entries through presets.
        SpeakerActions.getKeyMapping(speaker, new PresetListCallback(callback));
    }

    public static void registerCallback(PlayCallback callback) {
        // This reads the presets once, as getPresetList does; the callback is not kept for later
        // reports.
        getPresetList(callback);
    }

    /** Reads a speaker's preset keys. */
    public static void fetchPresetList(DeviceItem device, PlayCallback callback) {
        // The speaker is found by the device's uuid in DeviceManager, so it need not be the active
        // one. A null device or an unknown uuid fails the same way as having no speaker.
        DeviceService speaker = device == null ? null : DeviceManager.getInstance().getService(device.uuid);
        if (speaker == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        SpeakerActions.getKeyMapping(speaker, new PresetListCallback(callback));
    }

    public static void loadSongList(DeviceItem device, PlayCallback callback) {
        // This is another name for fetchPresetList.
        fetchPresetList(device, callback);
    }

    /** Reads the context of a speaker's queue of this name (what CreateQueue takes to make it again). */
    public static void fetchQueueContext(DeviceItem device, String queueName, QueueBrowseCallback callback) {
        DeviceService speaker = device == null ? null : DeviceManager.getInstance().getService(device.uuid);
        if (speaker == null) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("no speaker"));
            }
            return;
        }
        // BrowseQueue is sent by queue name; QueueBrowseCallback's default map handler turns the
        // output into the context string.
        SpeakerActions.browseQueue(speaker, queueName, callback);
    }

    /**
     * The speaker's own media at a local:// address (ObjectID the folder, "DOWNLOAD" for its
     * card's downloads; Filter an album, "" for all; page counted from 1, 50 a page).
     */
    public static void browseMedia(String objectId, String browseFlag, String mediaType, String filter, int page,
            BrowseCallback callback) {
        DeviceService speaker = activeService();
        if (speaker == null) {
            // The callback is used without a null check, so a caller must pass one.
            callback.onFailure();
            return;
        }
        // The page becomes text in the address; with 50 a page, page 2 covers entries 51 to 100.
        // BrowseQueue carries the browse request.
        SpeakerActions.browseQueue(speaker, localAddress(objectId, browseFlag, mediaType, filter, "" + page),
                new MediaBrowseCallback(callback));
    }

    /** Removes a file of the speaker's own media, its key (the browse entry's id) as filter. */
    public static void deleteMedia(String objectId, String browseFlag, String mediaType, String filter,
            DeleteCallback callback) {
        DeviceService speaker = activeService();
        if (speaker == null) {
            callback.onFailure();
            return;
        }
        // A delete always sends page "1"; the filter carries the file's key, which names the one
        // file.
        SpeakerActions.deleteQueue(speaker, localAddress(objectId, browseFlag, mediaType, filter, "1"),
                new MediaDeleteCallback(callback));
    }

    /** deleteMedia under the name the USB disk's album page calls it by. */
    public static void request(String objectId, String browseFlag, String mediaType, String filter,
            DeleteCallback callback) {
        deleteMedia(objectId, browseFlag, mediaType, filter, callback);
    }

    /** Runs a task off the UI thread. */
    public static void submit(Runnable task) {
        // Each call starts a new plain thread. There is no pool and no handle is returned, so
        // tasks run side by side and cannot be joined.
        new Thread(task).start();
    }

    static String localAddress(String objectId, String browseFlag, String mediaType, String filter, String page) {
        // A null mediaType becomes an empty string, while String.format writes other null
        // arguments as the text null. PerPage is always 50 and Sort is always empty; for example,
        // objectId DOWNLOAD at page 1 gives an address that ends in
        // "PerPage":"50","Page":"1","Sort":"".
        return String.format("local://{\"ObjectID\":\"%s\",\"BrowseFlag\":\"%s\",\"MediaType\":\"%s\",\"Filter\":\"%s\",\"PerPage\":\"%s\",\"Page\":\"%s\",\"Sort\":\"%s\"}",
                objectId, browseFlag, mediaType == null ? "" : mediaType, filter, "50", page, "");
    }

    /** Turns the speaker's key list (output QueueContext) into entries for a PlayCallback. */
    static List<org.teleal.cling.support.c.a.b.b> presets(Map result) throws java.io.IOException {
        // A null map or a missing QueueContext is passed to parseList as an empty string, never as
        // null.
        Object xml = result == null ? null : result.get("QueueContext");
        return org.teleal.cling.support.c.a.b.b.parseList(xml == null ? "" : xml.toString());
    }
}
