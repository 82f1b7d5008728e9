package com.galsaza.model.device;

import com.galsaza.model.MusicTrack2;

/**
 * An audio file of the phone in the folder view: its path, and its folder's path, name and
 * number of tracks (counted on the folder's first track).
 */
public class FolderTrack extends MusicTrack2 {
    public String trackPath = "";
    public String folderName = "";
    public String folderPath = "";
    public int trackCount = 0;
}
