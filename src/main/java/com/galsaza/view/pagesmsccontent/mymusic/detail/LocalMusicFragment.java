/*
 * Shows the phone's local music in four tabs held in currentTab: 0 songs, 1 artists, 2 albums, 3
 * folders. The calls run in this order: onCreate fetches the data manager, onCreateView finds
 * views and binds listeners, and onActivityCreated builds the adapter and loaders and then loads
 * the first song page. Pages come from MediaLibrary through per-tab PageLoaders and are appended
 * to a cached per-tab list. That list is sorted and handed to the adapter by runnables posted on
 * handler. On a tab switch, onTabChecked reuses a non-empty cached list and loads a first page
 * only when the cache is empty.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.PullableListView;
import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import app.AppConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.cache.DisplayNameCache;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.device.DeviceInfo;
import com.galsaza.model.device.DeviceSettings;
import com.galsaza.model.menu.MenuEvent;
import com.galsaza.model.menu.MenuEventType;
import com.galsaza.utils.pinyin.PinyinUtil;
import com.galsaza.view.SideBar;
import com.galsaza.view.pagesmsccontent.mymusic.TrackListFragment;
import com.galsaza.view.pagesmsccontent.mymusic.data.MusicDataManager;
import org.almenex.MediaLibrary;
import org.almenex.PageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Timer;

public final class LocalMusicFragment extends TrackListFragment {

   /**
    * Shared by every instance; it maps a song title, artist or album string to its pinyin form and
    * is filled by cacheSortKeys. The synchronized wrapper serialises each single get or put.
    */
   public static final Map<String, String> pinyinCache = Collections.synchronizedMap(new HashMap<String, String>());
   /**
    * Static copy of the tab index, set with currentTab in onTabChecked. It is reset to 0 in
    * onCreateView, resetState and onStop, and when a folder is opened.
    */
   public static int selectedTab = 0;
   SideBar sideBar;
   private TextView letterDialog;
   MusicDataManager musicDataManager;
   protected TextView emptyView;
   protected Handler handler = new Handler();
   DeviceSettings deviceSettings;
   private Button backButton;
   private Button moreButton;
   private TextView titleView;
   private PageLoader songLoader;
   PageLoader artistLoader;
   PageLoader albumLoader;
   ImageLoader2 thumbLoader;
   private Resources resources;
   private LinearLayout tabLayout;
   private RadioGroup tabGroup;
   RadioButton songTab;
   RadioButton artistTab;
   RadioButton albumTab;
   RadioButton folderTab;
   /**
    * Decides the adapter mode, the comparator and sort field used, and what a row tap does in
    * FolderItemClickListener.
    */
   int currentTab;
   /**
    * The four tab lists act as caches: a non-empty one is reposted on a tab switch instead of
    * being loaded again.
    */
   List<MusicTrack2> songs;
   List<MusicTrack2> artists;
   List<MusicTrack2> albums;
   List<MusicTrack2> folders;
   /**
    * Every folder entry ever merged, without duplicate keys. It also keeps entries that
    * mergeFolders folded into another folder with the same title, which is what lets
    * findModesByTitle see all of them.
    */
   List<MusicTrack2> allFolderItems = new ArrayList<>();
   private View sideBarLayout;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
   {
      // rootView is reused across view recreation. If it is still attached to an old parent it
      // must be detached first, because Android throws IllegalStateException when a view that
      // already has a parent is added again.
      if (rootView == null)
         rootView = inflater.inflate(R.layout.frag_local_music_folder_detail, null);
      else if (rootView.getParent() != null)
         ((ViewGroup) rootView.getParent()).removeView(rootView);
      // initViews must run before bindListeners, since the listeners are attached to the views it
      // looks up.
      initViews();
      bindListeners();
      selectedTab = 0;
      return rootView;
   }

   @Override
   public final void onActivityCreated(Bundle bundle)
   {
      super.onActivityCreated(bundle);
      PullableListView localPullableListView = listView;
      MusicListAdapter localMusicListAdapter = new MusicListAdapter(getActivity());
      localMusicListAdapter.setImageLoader(thumbLoader);
      localMusicListAdapter.setPlayListener(new ItemClickListenerImpl(this));
      localMusicListAdapter.setItemClickListener(new FolderItemClickListener(this));
      localPullableListView.setAdapter(localMusicListAdapter);
      // The second argument is read back as loader.category in cacheSortKeys, where 2 selects song
      // titles, 0 artist names and 1 album names.
      songLoader = new PageLoader(50, 2);
      artistLoader = new PageLoader(50, 0);
      albumLoader = new PageLoader(50, 1);
      // The songs tab is always the one loaded first, whatever tab was selected before.
      currentTab = 0;
      loadSongs();
   }

   @Override
   public final void initViews()
   {
      resources = WAApplication.instance.getResources();
      backButton = (Button) rootView.findViewById(R.id.vback);
      titleView = (TextView) rootView.findViewById(R.id.vtitle);
      moreButton = (Button) rootView.findViewById(R.id.vmore);
      moreButton.setVisibility(View.INVISIBLE);
      moreButton.setBackgroundResource(R.drawable.select_icon_menu_search);
      // The search menu button is shown only when AppConfig.timeoutTask is set.
      if (AppConfig.timeoutTask)
         moreButton.setVisibility(View.VISIBLE);
      emptyView = (TextView) rootView.findViewById(R.id.emtpy_textview);
      tabLayout = (LinearLayout) rootView.findViewById(R.id.tabhost_layout);
      tabLayout.setVisibility(View.VISIBLE);
      tabGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
      songTab = (RadioButton) rootView.findViewById(R.id.radio_one);
      artistTab = (RadioButton) rootView.findViewById(R.id.radio_two);
      albumTab = (RadioButton) rootView.findViewById(R.id.radio_three);
      folderTab = (RadioButton) rootView.findViewById(R.id.radio_four);
      songTab.setText(resources.getString(R.string.msc_mobile_loc_music));
      artistTab.setText(resources.getString(R.string.msc_mobile_loc_singer));
      albumTab.setText(resources.getString(R.string.msc_mobile_loc_special));
      folderTab.setText(resources.getString(R.string.msc_mobile_loc_folder));
      bindViews(rootView);
      titleView.setText(resources.getString(R.string.my_music_phone).toUpperCase());
      View view = rootView;
      String emptyText = resources.getString(R.string.txt_msg_search_empty);
      if (view != null)
      {
         View emptyTextView = view.findViewById(R.id.emtpy_textview);
         if (emptyTextView != null)
         {
            TextView textView = (TextView) emptyTextView;
            if (emptyText != null)
               textView.setText(emptyText);
         }
      }
      // The empty hint starts hidden; TabRefreshRunnable and LoadMoreDoneRunnable2 toggle it once
      // data is known.
      setEmptyVisible(false);
      thumbLoader = new ImageLoader2(getActivity());
      // Thumbnails are requested at 120 by 120.
      thumbLoader.setImageSize(120, 120);
      sideBarLayout = rootView.findViewById(R.id.rl_sidebar);
      sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
      letterDialog = (TextView) rootView.findViewById(R.id.dialog);
      sideBarLayout.setVisibility(View.VISIBLE);
      sideBar.setTextView(letterDialog);
      sideBar.setVisibility(View.VISIBLE);
   }

   // Skips items already in allFolderItems, then merges the new ones into the folder list:
   // items with a known title raise that folder's count, clashing display names get a number appended.
   private List<MusicTrack2> mergeFolders(Collection<MusicTrack2> collection)
   {
      List<MusicTrack2> newItems;
      if (collection == null)
      {
         newItems = null;
      }
      else
      {
         // The input is copied so that it is read through index access only.
         List<MusicTrack2> candidates = new ArrayList<>(collection);
         newItems = new ArrayList<>();
         for (int i1 = 0; i1 < candidates.size(); i1++)
         {
            MusicTrack2 item = candidates.get(i1);
            boolean known = false;
            int size = allFolderItems.size();
            // Each candidate is matched against every stored entry by key, so the cost grows with
            // the number of candidates times the size of allFolderItems.
            for (int i2 = 0; i2 < size; i2++)
            {
               MusicTrack2 other = allFolderItems.get(i2);
               if (other != null && ((DeviceInfo) item).key.equals(((DeviceInfo) other).key))
               {
                  known = true;
                  break;
               }
            }
            if (!known)
               newItems.add(item);
         }
         // New keys are recorded before the merge, so a later call with the same keys finds
         // nothing new.
         allFolderItems.addAll(newItems);
      }
      // When folders is non-empty, result is the same list, so the merge changes folders in place
      // and raises counts on entries already shown. The method never returns null: a null
      // collection yields folders or an empty list.
      List<MusicTrack2> result = new ArrayList<>();
      if (folders != null && folders.size() > 0)
         result = folders;
      if (newItems != null && newItems.size() > 0)
      {
         for (int i1 = 0; i1 < newItems.size(); i1++)
         {
            MusicTrack2 item = newItems.get(i1);
            if (item == null)
               continue;
            DeviceInfo folder = (DeviceInfo) item;
            String name = folder.displayName;
            int suffix = 0;
            boolean placed = false;
            // Worked example: a new folder titled /b/Music with display name Music meets an entry
            // /a/Music shown as Music. The name clash sets suffix to 1 and the name to Music1, and
            // the scan restarts. If no entry has title /b/Music and none is named Music1, the
            // folder is added as Music1. An entry with an equal title always ends the loop by
            // taking the count instead.
            while (!placed)
            {
               boolean renamed = false;
               for (int i2 = 0; i2 < result.size(); i2++)
               {
                  MusicTrack2 other = result.get(i2);
                  if (other == null)
                     continue;
                  if (folder.title.equals(((DeviceInfo) other).title))
                  {
                     ((DeviceInfo) other).count++;
                     placed = true;
                     break;
                  }
                  if (name.equals(((DeviceInfo) other).displayName))
                  {
                     suffix++;
                     name = folder.displayName + suffix;
                     renamed = true;
                     break;
                  }
               }
               if (!placed && !renamed)
               {
                  // A newly added folder's own count is raised by one from whatever value it
                  // carried.
                  folder.count++;
                  folder.displayName = name;
                  result.add(item);
                  placed = true;
               }
            }
         }
      }
      return result;
   }

   final void loadSongs()
   {
      // MediaLibrary.loadPage is called directly on this thread, so the spinner is hidden as soon
      // as it returns.
      WAApplication.instance.showLoading(getActivity(), true, getString(R.string.pleasewait));
      // Pending thumbnail loads are cancelled before the list contents change.
      if (thumbLoader != null)
         ImageLoader2.cancelAll();
      MusicListAdapter localMusicListAdapter = getAdapter();
      if (localMusicListAdapter != null)
      {
         Collection<MusicTrack2> localCollection = MediaLibrary.loadPage(songLoader);
         WAApplication.instance.showLoading(getActivity(), false, null);
         // The new page is appended to whatever the adapter currently holds. If the adapter holds
         // nothing, a fresh list is used.
         List<MusicTrack2> localList = localMusicListAdapter.getItems();
         List<MusicTrack2> emptyList = new ArrayList<>();
         if (localList == null || localList.size() <= 0)
            localList = emptyList;
         if (localCollection != null)
         {
            localList.addAll(localCollection);
            cacheSortKeys(songLoader, localCollection);
         }
         // The whole combined list is sorted again with TitleComparator on every page.
         Collections.sort(localList, new TitleComparator(this));
         songs = localList;
         // pageIndex advances only when a page returned items, so an empty or null page asks for
         // the same page next time.
         if (localCollection != null && localCollection.size() > 0)
            songLoader.pageIndex++;
         localMusicListAdapter.setLoading(false);
         // The adapter refresh is posted to the handler instead of being done inline.
         handler.post(new PageOneUpdater(this, localMusicListAdapter));
      }
   }

   @Override
   public final void update(Observable observable, Object o)
   {
      // A refresh is posted only for a MenuEvent of type TYPE_FRAGMENT_HIDE, and only while
      // handler is set.
      if (o instanceof MenuEvent
            && ((MenuEvent) o).getType() == MenuEventType.TYPE_FRAGMENT_HIDE && handler != null)
         handler.post(new PageRefreshRunnable(this));
   }

   /**
    * For the checked tab, this sets side bar visibility, currentTab and selectedTab. It then
    * either reposts the cached list through TabRefreshRunnable or loads the tab's first page. A
    * checkedId that matches no tab changes nothing.
    */
   static void onTabChecked(LocalMusicFragment fragment, int checkedId)
   {
      if (checkedId == fragment.songTab.getId())
      {
         fragment.sideBar.setVisibility(View.VISIBLE);
         fragment.currentTab = 0;
         selectedTab = 0;
         if (fragment.songs != null && fragment.songs.size() > 0)
         {
            int tab = fragment.currentTab;
            List<MusicTrack2> items = fragment.songs;
            if (fragment.handler != null)
               fragment.handler.post(new TabRefreshRunnable(fragment, items, tab));
         }
         else
         {
            fragment.loadSongs();
         }
      }
      else if (checkedId == fragment.artistTab.getId())
      {
         fragment.sideBar.setVisibility(View.VISIBLE);
         fragment.currentTab = 1;
         selectedTab = 1;
         if (fragment.artists != null && fragment.artists.size() > 0)
         {
            int tab = fragment.currentTab;
            List<MusicTrack2> items = fragment.artists;
            if (fragment.handler != null)
               fragment.handler.post(new TabRefreshRunnable(fragment, items, tab));
         }
         else
         {
            WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
            if (fragment.thumbLoader != null)
               ImageLoader2.cancelAll();
            MusicListAdapter localMusicListAdapter = fragment.getAdapter();
            if (localMusicListAdapter != null)
            {
               // Same steps as loadSongs, except that the page is appended to fragment.artists
               // rather than to the adapter's items, and it is sorted with ArtistComparator.
               Collection<MusicTrack2> localCollection = MediaLibrary.loadPage(fragment.artistLoader);
               WAApplication.instance.showLoading(fragment.getActivity(), false, null);
               List<MusicTrack2> localList = new ArrayList<>();
               if (fragment.artists != null && fragment.artists.size() > 0)
                  localList = fragment.artists;
               if (localCollection != null)
               {
                  localList.addAll(localCollection);
                  cacheSortKeys(fragment.artistLoader, localCollection);
               }
               Collections.sort(localList, new ArtistComparator(fragment));
               fragment.artists = localList;
               if (localCollection != null && localCollection.size() > 0)
                  fragment.artistLoader.pageIndex++;
               localMusicListAdapter.setLoading(false);
               fragment.handler.post(new PageTwoUpdater(fragment, localMusicListAdapter));
            }
         }
      }
      else if (checkedId == fragment.albumTab.getId())
      {
         fragment.sideBar.setVisibility(View.VISIBLE);
         fragment.currentTab = 2;
         selectedTab = 2;
         if (fragment.albums != null && fragment.albums.size() > 0)
         {
            int tab = fragment.currentTab;
            List<MusicTrack2> items = fragment.albums;
            if (fragment.handler != null)
               fragment.handler.post(new TabRefreshRunnable(fragment, items, tab));
         }
         else
         {
            WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
            // A LoadingTimeoutTask is scheduled on a new Timer to run 15000 ms (15 s) later;
            // nothing in this class cancels it.
            new Timer().schedule(new LoadingTimeoutTask(fragment), 15000L);
            if (fragment.thumbLoader != null)
               ImageLoader2.cancelAll();
            MusicListAdapter localMusicListAdapter = fragment.getAdapter();
            if (localMusicListAdapter != null)
            {
               Collection<MusicTrack2> localCollection = MediaLibrary.loadPage(fragment.albumLoader);
               WAApplication.instance.showLoading(fragment.getActivity(), false, null);
               List<MusicTrack2> localList = new ArrayList<>();
               if (fragment.albums != null && fragment.albums.size() > 0)
                  localList = fragment.albums;
               if (localCollection != null)
               {
                  localList.addAll(localCollection);
                  cacheSortKeys(fragment.albumLoader, localCollection);
               }
               Collections.sort(localList, new AlbumComparator(fragment));
               fragment.albums = localList;
               if (localCollection != null && localCollection.size() > 0)
                  fragment.albumLoader.pageIndex++;
               localMusicListAdapter.setLoading(false);
               fragment.handler.post(new PageThreeUpdater(fragment, localMusicListAdapter));
            }
         }
      }
      else if (checkedId == fragment.folderTab.getId())
      {
         // The side bar is hidden for folders because TabRefreshRunnable gives tab 3 items no sort
         // letters.
         fragment.sideBar.setVisibility(View.INVISIBLE);
         fragment.currentTab = 3;
         selectedTab = 3;
         if (fragment.folders != null && fragment.folders.size() > 0)
         {
            int tab = fragment.currentTab;
            List<MusicTrack2> items = fragment.folders;
            if (fragment.handler != null)
               fragment.handler.post(new TabRefreshRunnable(fragment, items, tab));
         }
         else
         {
            WAApplication.instance.showLoading(fragment.getActivity(), true, fragment.getString(R.string.pleasewait));
            // A fresh DeviceSettings is made on each folder load; its pageIndex counts loaded
            // folder pages.
            fragment.deviceSettings = new DeviceSettings();
            if (fragment.thumbLoader != null)
               ImageLoader2.cancelAll();
            // Folder loading uses no PageLoader, and its result goes through mergeFolders to merge
            // equal titles and rename clashing names.
            Collection<MusicTrack2> localCollection = MediaLibrary.loadFolders();
            WAApplication.instance.showLoading(fragment.getActivity(), false, null);
            List<MusicTrack2> localList = fragment.mergeFolders(localCollection);
            if (localList == null)
            {
               if (fragment.handler != null)
                  fragment.handler.post(new ListResetRunnable(fragment));
            }
            else
            {
               fragment.folders = localList;
               if (localCollection.size() > 0)
                  fragment.deviceSettings.pageIndex++;
               if (fragment.handler != null)
                  fragment.handler.post(new LoadMoreDoneRunnable2(fragment));
            }
         }
      }
   }

   // Sets each item's sort key and side bar letter by the given field (1 title, 2 artist, 3 album).
   static List<MusicTrack2> applySortLetters(LocalMusicFragment fragment, List<MusicTrack2> list, int sortBy)
   {
      List<MusicTrack2> result;
      if (list == null)
      {
         result = null;
      }
      else
      {
         result = new ArrayList<>();
         for (int i1 = 0; i1 < list.size(); i1++)
         {
            MusicTrack2 item = list.get(i1);
            String key = "";
            if (sortBy == 1)
               key = list.get(i1).songTitle;
            else if (sortBy == 2)
               key = list.get(i1).artistName;
            else if (sortBy == 3)
               key = list.get(i1).albumName;
            if (TextUtils.isEmpty(key))
               key = "";
            item.setSortKey(key);
            // The side bar letter is the first character of getSortString(key), upper-cased. For
            // example, a sort string starting with b gives B, while a digit or symbol gives #.
            // substring(0, 1) requires getSortString to return at least one character, even for
            // the empty key.
            String letter = fragment.musicDataManager.getSortString(key).substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]"))
               item.setSortLetter(letter.toUpperCase());
            else
               item.setSortLetter("#");
            // The returned list is new, but it holds the same item objects, whose sort key and
            // letter are changed in place.
            result.add(item);
         }
      }
      return result;
   }

   /**
    * Returns the mode of every allFolderItems entry whose title equals the given one, as strings,
    * in stored order. The list is empty when nothing matches. Each stored entry must have a
    * non-null title.
    */
   static List<String> findModesByTitle(LocalMusicFragment fragment, String title)
   {
      List<String> result = new ArrayList<>();
      if (fragment.allFolderItems != null && fragment.allFolderItems.size() > 0)
      {
         for (int i1 = 0; i1 < fragment.allFolderItems.size(); i1++)
         {
            MusicTrack2 item = fragment.allFolderItems.get(i1);
            if (((DeviceInfo) item).title.equals(title))
               result.add("" + ((DeviceInfo) item).mode);
         }
      }
      return result;
   }

   static void showEmptyHint(LocalMusicFragment fragment)
   {
      fragment.setEmptyVisible(true);
   }

   static void hideEmptyHint(LocalMusicFragment fragment)
   {
      fragment.setEmptyVisible(false);
   }

   // Fills the shared sort key cache for the field that matches the loader's category.
   private static void cacheSortKeys(PageLoader loader, Collection<MusicTrack2> collection)
   {
      // The collection must not be null, because the for-each loop reads it before any check.
      for (MusicTrack2 item : collection)
      {
         if (loader != null && item != null)
         {
            String key = null;
            int category = loader.category;
            if (category == 2)
               key = item.songTitle;
            else if (category == 0)
               key = item.artistName;
            else if (category == 1)
               key = item.albumName;
            // Keys already in pinyinCache are skipped. Otherwise DisplayNameCache is checked
            // first, and PinyinUtil computes the value only on a miss, storing it in both caches.
            // A null result is never stored.
            if (key != null && !pinyinCache.containsKey(key))
            {
               String value = DisplayNameCache.get(key);
               if (value == null)
               {
                  value = PinyinUtil.toPinyin(key, "");
                  if (value != null)
                     DisplayNameCache.put(key, value);
               }
               if (value != null)
                  pinyinCache.put(key, value);
            }
         }
      }
   }

   /**
    * Returns null before listView exists. A list view with header or footer views wraps its
    * adapter in a HeaderViewListAdapter, so it is unwrapped to reach the MusicListAdapter.
    */
   final MusicListAdapter getAdapter()
   {
      if (listView == null)
         return null;
      if (listView.getAdapter() instanceof HeaderViewListAdapter)
         return (MusicListAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
      return (MusicListAdapter) listView.getAdapter();
   }

   public final void onItemClicked(int position, List<MusicTrack2> list)
   {
      // The menu is prepared for this list and position, and edit mode is left, before the artist
      // and album options are set.
      prepareItemMenu(list, position);
      setEditMode(false);
      resetItemMenu();
      MusicTrack2 item = list.get(position);
      // The artist option is disabled when the name is null, blank or <unknown> in any letter
      // case. For example, <Unknown> upper-cases to <UNKNOWN> and is rejected.
      if (item.artistName != null && !item.artistName.toUpperCase().equals("<UNKNOWN>") && item.artistName.trim().length() != 0)
         setArtistOptionEnabled(true);
      else
         setArtistOptionEnabled(false);
      if (item.albumName != null && !item.albumName.toUpperCase().equals("<UNKNOWN>") && item.albumName.trim().length() != 0)
         setAlbumOptionEnabled(true);
      else
         setAlbumOptionEnabled(false);
      showItemMenu(listView);
   }

   @Override
   public final void bindListeners()
   {
      // All listeners need the views found in initViews, so this method must run after it.
      backButton.setOnClickListener(new BackClickListener(this));
      moreButton.setOnClickListener(new OpenMoreClickListener(this));
      refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
      tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
      listView.setOnScrollListener(new TabScrollListener(this));
   }

   @Override
   public final void resetState()
   {
      selectedTab = 0;
   }

   @Override
   public final void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      // musicDataManager is set here, before any view work, because applySortLetters calls it when
      // a tab is shown.
      musicDataManager = MusicDataManager.getInstance();
   }

   @Override
   public final void onStop()
   {
      // The shared tab index is cleared on every stop, so the next instance starts on the songs
      // tab.
      selectedTab = 0;
      super.onStop();
   }
}
