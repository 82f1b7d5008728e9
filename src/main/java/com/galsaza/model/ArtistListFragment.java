/*
 * Plain holder whose name starts empty and whose tracks start as an empty list, so neither is null
 * unless assigned.
 */
package com.galsaza.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaker's play queue as the left menu hears of it (a TYPE_PLAYQUEUE_CHANGED menu event): its
 * name and tracks.
 */
public class ArtistListFragment {
    public String name = "";
    public List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
}
