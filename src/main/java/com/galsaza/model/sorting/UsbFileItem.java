/*
 * A listed-file record: index is an int key starting at 0, path starts null, and the text tags
 * start empty.
 */
package com.galsaza.model.sorting;

/**
 * A file of the speaker's own media (its USB disk, its TF card) as a browse lists it: its key
 * (index), where it lies (path), its file name and its tags.
 */
public class UsbFileItem extends RawTrack {
    public int index;
    public String path;
    public String fileName = "";
    public String title = "";
    public String artist = "";
    public String album = "";
}
