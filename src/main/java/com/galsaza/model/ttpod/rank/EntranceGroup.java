package com.galsaza.model.ttpod.rank;

/**
 * One of TTPod's song charts (a rank channel): its id, which names its song list, and its title.
 * The alarm's music menu also lists its own entries with it, told apart by type.
 */
public class EntranceGroup {
    public long id;
    public String title = "";
    /** What the entry opens: "" for a TTPod chart, or the menu's own kinds ("MyFavouriteQueue", ...). */
    public String type = "";
}
