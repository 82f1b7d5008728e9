/*
 * tracks starts null, not empty, so readers must check it before walking it.
 */
package com.galsaza.model.iheart.entity;

import com.galsaza.model.iheart.item.SongItem;

import java.util.List;

/**
 * An iHeartRadio playlist shelf: its title and its tracks.
 */
public class PlaylistItem {
    public String title = "";
    public List<SongItem> tracks;
}
