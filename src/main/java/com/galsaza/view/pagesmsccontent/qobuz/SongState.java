/*
 * Plain holder with public fields: currentIndex is meant as an index into songs, and it starts at
 * 0 while the list starts empty.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.model.MusicTrack2;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks that a Qobuz page's options menu acts on, and the one picked.
 */
public final class SongState
{
    public List<MusicTrack2> songs = new ArrayList<MusicTrack2>();
    public int currentIndex;
}
