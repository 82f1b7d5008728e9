/*
 * Plain data holder. id and sourceType default to 0 and the strings to empty, never null.
 */
package com.galsaza.model.ttpod.artist;

/**
 * One of TTPod's singer lists (the singer tab's rows): its id and kind, which name its singers,
 * its name (shown as its title) and its picture.
 */
public class ArtistItem {
    public long id;
    public int sourceType;
    public String name = "";
    public String title = "";
    public String coverUrl = "";
}
