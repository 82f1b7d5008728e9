/*
 * Reads one named folder of stored tracks through a new AlbumDao on every call; nothing is cached,
 * so each call queries the store again.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.action.AlbumDao;
import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * The folders of stored tracks (favourites, TuneIn stations) that the music pages read, kept in
 * tb_album_info through AlbumDao.
 */
public final class MusicStore
{
    public final List<MusicTrack2> getList(String folderName)
    {
        return new AlbumDao().getSongsInFolder(folderName);
    }
}
