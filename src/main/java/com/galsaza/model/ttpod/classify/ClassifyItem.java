/*
 * Plain data holder. id and quantity default to 0 and every text field to "", so unset values
 * never read as null.
 */
package com.galsaza.model.ttpod.classify;

/**
 * One of TTPod's genre channels: its id, which names its song list, its name (shown as its title
 * in the grid), the group it is listed under, how many songs it holds, its cover and its banner.
 */
public class ClassifyItem {
    public long id;
    public String name = "";
    public String title = "";
    public String groupTitle = "";
    public int quantity;
    public String coverUrl = "";
    public String bannerUrl = "";
}
