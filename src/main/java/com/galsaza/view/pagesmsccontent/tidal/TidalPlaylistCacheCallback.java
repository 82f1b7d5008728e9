/*
 * Stores each result list in the static TidalMyMusicFragment.playlistCache, replacing the last
 * one; errors leave the cache as it was. TidalHomeFragment.loadPlaylistsAndAlbums uses it.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;
import com.galsaza.view.pagesmsccontent.tidal.artistdetail.TidalMyMusicFragment;

import java.util.List;

final class TidalPlaylistCacheCallback
  implements SearchCallback
{
  @Override
  public final void onError()
  {
  }

  @Override
  public final void onResult(String paramString, int paramInt, List<MediaItem> paramList)
  {
    TidalMyMusicFragment.playlistCache = paramList;
  }
}
