/*
 * deleteTrack makes a new LastPlayedDao on each call and asks it to remove the track.
 */
package com.galsaza.action;

import com.galsaza.model.MusicTrack2;

/**
 * Another name of LastPlayedDao, the recently played list kept in the database.
 */
public final class RecentlyPlayedDao {

    public void deleteTrack(MusicTrack2 track) {
        new LastPlayedDao().removePlayed(track);
    }
}
