/*
 * A track with one extra picture link, which is empty until set.
 */
package com.galsaza.model;

/**
 * The Douban FM channel that plays, as the player status holds it: its picture marks its cell in
 * the channel list as playing.
 */
public class DoubanAlbumInfo extends MusicTrack2 {
    public String picUrl = "";
}
