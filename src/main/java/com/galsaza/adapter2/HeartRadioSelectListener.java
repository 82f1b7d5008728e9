/*
 * Receives the tapped row's position together with the whole album list shown by
 * HeartRadioAdapter.
 */
package com.galsaza.adapter2;

import com.galsaza.model.qingting.album.AlbumItem;

import java.util.List;

/**
 * ClassName: HeartRadioSelectListener <br/>
 */
public interface HeartRadioSelectListener
{
    void onItemSelected(int position, List<AlbumItem> items);
}
