package com.galsaza.view.pagesmsccontent.tidal;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.tidal.events.EventCodes;
import com.galsaza.model.tidal.favorite.FavoriteEventBus;
import com.galsaza.model.tidal.events.StatusEvent;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Shared base for Tidal screens; isLoggedIn is static, so all instances see one value.
 * A page's pull-to-refresh layout (R.id.refresh_view) and its list or grid (R.id.content_view)
 * are looked up by initRefreshViews, which the pages call under several names; a page's "more"
 * menu is SongOptionsFragment's, under the names the TIDAL pages use.
 */
public class TidalBaseFragment extends BaseContentFragment
{
  public static boolean isLoggedIn = false;
  private static OkDialog dialog = null;
  private Handler handler = new Handler();
  public PullToRefreshLayout refreshLayout = null;
  public PullToRefreshLayout pullToRefreshLayout = null;
  public PullToRefreshLayout pullLayout = null;
  public ListView listView = null;
  public ListView pullableListView = null;
  public GridView gridView = null;
  /** The entry of a list that the "more" menu was opened on, under the names the pages use. */
  public TidalMoreInfo moreInfo = new TidalMoreInfo();
  public TidalMoreInfo itemHolder = moreInfo;
  public View moreAnchor = null;

  @Override
  public void update(Observable paramObservable, Object paramObject)
  {
    super.update(paramObservable, paramObject);
    // Status events only read the code; no action follows.
    if ((paramObject instanceof StatusEvent))
    {
      int code = EventCodes.code;
    }
  }

  /** Looks up the page's pull-to-refresh layout and its list or grid under root. */
  public void initRefreshViews(View root)
  {
    this.refreshLayout = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
    this.pullToRefreshLayout = this.refreshLayout;
    this.pullLayout = this.refreshLayout;
    View content = root.findViewById(R.id.content_view);
    if (content instanceof ListView)
    {
      this.listView = (ListView) content;
      this.pullableListView = this.listView;
      this.moreAnchor = this.listView;
    }
    else if (content instanceof GridView)
    {
      this.gridView = (GridView) content;
    }
  }

  public void setupHeader(View root)
  {
    initRefreshViews(root);
  }

  public void initContentViews(View root)
  {
    initRefreshViews(root);
  }

  public void initCommonViews(View root)
  {
    initRefreshViews(root);
  }

  public void initTitleBar(View root)
  {
    initRefreshViews(root);
  }

  public void initPullToRefresh(View root)
  {
    initRefreshViews(root);
  }

  /** Ends the pull-to-refresh spinners. */
  public void finishRefresh()
  {
    if (this.refreshLayout != null)
    {
      this.refreshLayout.refreshCompleted();
      this.refreshLayout.loadmoreCompleted();
    }
  }

  public void initContent()
  {
  }

  /**
   * The tracks, and the entry, that the "more" menu acts on; its rows as the other list pages set
   * them: remove from favourites (0), the favourite state read anew, go to artist (6) and album (7).
   */
  public void setMenuTracks(List<MusicTrack2> tracks, int index)
  {
    setTrackList(tracks, index);
  }

  public void setMenuDeletable(boolean deletable)
  {
    setFirstOptionEnabled(deletable);
  }

  public void setMenuAddable(boolean addable)
  {
    setSixthOptionEnabled(addable);
  }

  public void setMenuQueueable(boolean queueable)
  {
    setSeventhOptionEnabled(queueable);
  }

  public void resetMenuItems()
  {
    updateFavoriteState();
  }

  public void refreshMenuState()
  {
    updateFavoriteState();
  }

  public void prepareMenu()
  {
    refreshMenuState();
  }

  /**
   * The "more" menu of a track: the options menu (its playlist row adds a TIDAL track to one of the
   * user's playlists in TabTidalMgtActivity).
   */
  public void showMenu(View anchor)
  {
    showOptions(anchor);
  }

  public void initData()
  {
  }

  public void initState()
  {
  }

  public void initHeader()
  {
  }

  public void reloadData()
  {
  }

  /** The image view with that id in the list's row for position, where the row is on screen. */
  public static android.widget.ImageView findItemImageView(ListView list, Integer position, int id)
  {
    int child = position.intValue() + list.getHeaderViewsCount() - list.getFirstVisiblePosition();
    View row = child >= 0 && child < list.getChildCount() ? list.getChildAt(child) : null;
    return row == null ? null : (android.widget.ImageView) row.findViewById(id);
  }

  /** Shows or hides the page's empty view. */
  public void showEmptyView(boolean shown)
  {
    showEmptyView(this.rootView, shown);
  }

  public void bindViews(View root)
  {
    initRefreshViews(root);
  }

  /** The "more" menu under the names that the track lists use (see setMenuTracks and the rest). */
  public void setProgressVisible(boolean deletable)
  {
    setMenuDeletable(deletable);
  }

  public void refreshData()
  {
    resetMenuItems();
  }

  public void setPullEnabled(boolean addable)
  {
    setMenuAddable(addable);
  }

  public void setLoadMoreEnabled(boolean queueable)
  {
    setMenuQueueable(queueable);
  }

  /** The "more" menu on an entry of a list of TIDAL items (tracks, albums, playlists). */
  public void setMoreItems(List<com.galsaza.model.tidal.MediaItem> items, int position)
  {
    this.moreInfo.items = items;
    this.moreInfo.position = position;
    this.moreInfo.target = items.get(position);
    List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
    for (int i = 0; i < items.size(); i++)
    {
      tracks.add(com.galsaza.model.tidal.MediaItem.toTrack(items.get(i)));
    }
    setMenuTracks(tracks, position);
  }

  public void setMoreEnabled(boolean queueable)
  {
    setMenuQueueable(queueable);
  }

  public void resetMoreOptions()
  {
    resetMenuItems();
  }

  public void initMoreOptions()
  {
    refreshMenuState();
  }

  public void setDeleteEnabled(boolean deletable)
  {
    setMenuDeletable(deletable);
  }

  public void setAddEnabled(boolean addable)
  {
    setMenuAddable(addable);
  }

  public void updateMoreOptions()
  {
    prepareMenu();
  }

  public void showMorePopup(View anchor)
  {
    showMenu(anchor);
  }

  /** The menu's removal of its entry; the pages that offer it override this. */
  public void loadSelectedTracks()
  {
  }

  /** The options menu's "remove from favourites" on a TIDAL track: the page's own removal. */
  @Override
  public void onTidalSave()
  {
    loadSelectedTracks();
  }

  /** TIDAL pages also observe the changes of the user's favourites. */
  @Override
  public void onCreate(android.os.Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    FavoriteEventBus.getInstance().addObserver(this);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    FavoriteEventBus.getInstance().deleteObserver(this);
  }
}
