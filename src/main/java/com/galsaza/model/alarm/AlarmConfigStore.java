/*
 * A singleton Observable: every public method ends in post, which marks the store changed and
 * notifies the observers with a new ActionEvent on the calling thread. Status methods pass their
 * message on unchanged. The four alarm choice methods all go through changeAlarmContext, so
 * observers cannot tell a preset from a source by event type and must look at the payload. clear
 * resets the stored choice and the changed flag but tells no one.
 */
package com.galsaza.model.alarm;

import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;

import java.util.Observable;

/**
 * App-wide notifier of the play page, alarm and setup screens: the active device's status changes
 * (from PlayerStatus), cover bitmaps and renames, and the alarm being edited (its model and the
 * music, source or preset chosen for it, which it keeps until cleared). Every change reaches the
 * observers as an ActionEvent.
 */
public final class AlarmConfigStore extends Observable {
    private static final AlarmConfigStore instance = new AlarmConfigStore();

    /** The alarm model, or the music, source or preset last chosen for the alarm being edited. */
    private Object alarmContext;

    private AlarmConfigStore() {
    }

    public static AlarmConfigStore getInstance() {
        return instance;
    }

    private synchronized void post(ActionEventType type, Object data) {
        // Needed every time: Observable.notifyObservers does nothing unless the changed flag is
        // set, and it clears the flag after notifying.
        setChanged();
        // Observers run synchronously while this instance's lock is held. An observer that posts
        // again re-enters the lock, which the reentrant monitor allows, and its event nests inside
        // this one.
        notifyObservers(new ActionEvent(type, data));
    }

    public final void onPlayStatusChanged(String message) {
        post(ActionEventType.TYPE_UPDATE_PLAYSTATUS, message);
    }

    public final void onTickTimeChanged(String message) {
        post(ActionEventType.TYPE_UPDATE_SEEKTIME, message);
    }

    public final void onVolumeChanged(String message) {
        post(ActionEventType.TYPE_UPDATE_VOLUME, message);
    }

    public final void onPlayModeChanged(String message) {
        post(ActionEventType.TYPE_UPDATE_PLAYMODE, message);
    }

    public final void onAlbumInfoChanged(String message) {
        post(ActionEventType.TYPE_UPDATE_ALBUMINFO, message);
    }

    public final void onChannelChanged(String message) {
        post(ActionEventType.TYPE_UPDATE_CHANNEL, message);
    }

    public final void onStatusChanged(String message) {
        post(ActionEventType.TYPE_UPDATE_STATUS, message);
    }

    /** A device was renamed. */
    public final void save() {
        // Carries no data, so observers have to read the new names themselves.
        post(ActionEventType.TYPE_UPDATE_ALIAS, null);
    }

    /** The cover of the track that plays was loaded (a Bitmap): the play page shows it. */
    public final void notifyCover(Object cover) {
        post(ActionEventType.TYPE_UPDATE_COVER, cover);
    }

    /** The play page's cover and its blurred background, as an Object[]{cover, background}. */
    public final void notifyCoverBitmaps(Object[] bitmaps) {
        post(ActionEventType.TYPE_UPDATE_COVER_COMMON_BLURBG, bitmaps);
    }

    /** The alarm model being edited changed (its repeat days, for example). */
    public final void postAlarmContext(Object alarm) {
        changeAlarmContext(alarm);
    }

    /** A preset was chosen as the alarm's music. */
    public final void savePreset(Object preset) {
        changeAlarmContext(preset);
    }

    /** A music source was chosen for the alarm. */
    public final void saveSource(Object source) {
        changeAlarmContext(source);
    }

    /** A favourite track was chosen as the alarm's music. */
    public final void updateMediaItem(Object item) {
        changeAlarmContext(item);
    }

    private void changeAlarmContext(Object value) {
        // Only the assignment is locked here; post takes the same lock again by itself.
        synchronized (this) {
            alarmContext = value;
        }
        // Posted for every kind of choice, with the chosen object as data.
        post(ActionEventType.TYPE_ALARM_CONTEXT_CHANGED, value);
    }

    /** The device's alarm list changed and should be read again. */
    public final void refreshAlarms() {
        post(ActionEventType.TYPE_ALARM_MAIN_CHANGED, null);
    }

    /** A setup flow closed: the main page slides to the device list. */
    public final void cancelAlarms() {
        post(ActionEventType.TYPE_SLIDE_TO_DEVICELIST, null);
    }

    /** Same as cancelAlarms, under the name the Alexa sign-in pages use. */
    public final void reset() {
        cancelAlarms();
    }

    /** Forgets the alarm being edited, with the rest of the device state. */
    public final synchronized void clear() {
        // Drops any pending changed flag. No event is sent, so observers are not told of the
        // reset.
        alarmContext = null;
        clearChanged();
    }
}
