/*
 * Plain data holder shared by charts and menu entries. All text defaults to "" and id to 0, so an
 * entry built without a chart has no null fields.
 */
package com.galsaza.model.ttpod.rank;

import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * One of TTPod's song charts (a rank channel): its id, which names its song list, its title, its
 * picture and its first songs (the chart tab shows three).
 * The alarm's music menu also lists its own entries with it, told apart by type.
 */
public class EntranceGroup {
    public long id;
    public String title = "";
    /** What the entry opens: "" for a TTPod chart, or the menu's own kinds ("MyFavouriteQueue", ...). */
    public String type = "";
    public String coverUrl = "";
    /**
     * Starts empty and holds as many songs as are added; nothing here caps it at three.
     */
    public List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
}
